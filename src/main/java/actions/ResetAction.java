package actions;

import adcontrol.AdController;
import util.Globals;

/**
 * Resets the interstitial slot after leaving a blacklist screen: the loaded ad is dropped, not
 * shown, and a fresh one is loaded.
 */
public final class ResetAction implements Runnable {
    @Override
    public final void run() {
        AdController controller = Globals.adMobManager;
        controller.interstitialAd = null;
        controller.loadInterstitialAd();
    }
}
