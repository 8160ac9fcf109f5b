/*
 * Load callback for controller.loadRewardedAd. A success stores the result in
 * controller.rewardedAd. A failure empties the field and requests again at once, so the field is
 * non-null only while a loaded result is held.
 */
package app.ads.support;

import adcontrol.AdController;
import adcore.LoadError;
import adload.LoadCallback;

import com.google.android.gms.internal.ads.ad;

/**
 * Receives the rewarded ad load result and caches the returned {@link ad}.
 */
public final class RewardedAdLoadCallback extends LoadCallback {
    public final AdController controller;

    public RewardedAdLoadCallback(AdController controller) {
        this.controller = controller;
    }

    /** Clears the cached ad and requests a new one. */
    @Override
    public final void onFailed(LoadError loadAdError) {
        // The cached ad stays null until the new load reports back.
        controller.rewardedAd = null;
        // Each failure starts another load at once; nothing here limits the retries.
        controller.loadRewardedAd();
    }

    /** Stores the loaded ad. */
    @Override
    public final void onLoaded(Object ad) {
        // Throws ClassCastException if the result is any other type.
        com.google.android.gms.internal.ads.ad rewardedAd = (com.google.android.gms.internal.ads.ad) ad;
        // A later success replaces the field, so only the newest loaded result is kept.
        controller.rewardedAd = rewardedAd;
    }
}
