package app.ads.support;

import adcontrol.AdController;
import adcore.FullScreenCallback;

/**
 * Full-screen callback that clears and reloads one of the controller's ads.
 */
public final class ControllerResetTask extends FullScreenCallback {
    // 0 handles the interstitial, any other value the rewarded ad slot.
    public final int mode;
    public final AdController controller;

    public ControllerResetTask(AdController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    /** Clears the ad and reloads it. */
    @Override
    public final void onDismissed() {
        // A dismissed ad has been used, so its slot is cleared before the fresh load starts.
        switch (mode) {
            case 0:
                controller.interstitialAd = null;
                controller.loadInterstitialAd();
                return;
            default:
                controller.rewardedAd = null;
                controller.loadRewardedAd();
                return;
        }
    }

    /** Reloads the ad without clearing it first. */
    @Override
    public final void onShowFailed() {
        // The current reference is kept, so the same ad object stays in the slot until something
        // overwrites it.
        switch (mode) {
            case 0:
                controller.loadInterstitialAd();
                return;
            default:
                controller.loadRewardedAd();
                return;
        }
    }
}
