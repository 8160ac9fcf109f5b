package actions;

import util.Globals;

/**
 * Shows the loaded interstitial after leaving a blacklist screen; its dismissal resets and reloads
 * the slot.
 */
public final class ResetAction implements Runnable {
    @Override
    public final void run() {
        Globals.adMobManager.showInterstitial();
    }
}
