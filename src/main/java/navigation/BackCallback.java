/*
 * Delegates to the shared controller, so with an empty interstitial slot it does nothing.
 */
package navigation;

import util.Globals;

/**
 * Shows the loaded interstitial after going back from the whitelist picker.
 */
public final class BackCallback implements Runnable {
    @Override
    public final void run() {
        Globals.adMobManager.showInterstitial();
    }
}
