/*
 * Delegates to the shared controller when it runs, so Globals.adMobManager must be set by then;
 * kind has no effect.
 */
package callbacks;

import util.Globals;

/**
 * Shows the loaded interstitial after the whitelist screen closes.
 */
public final class KindCallback implements Runnable {
    public final int kind;

    public KindCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Globals.adMobManager.showInterstitial();
    }
}
