package app.ads.support;

import adcontrol.AdController;
import adcore.LoadError;
import adload.LoadCallback;
import interstitial.Interstitial;

/**
 * Receives the interstitial ad load result for the controller.
 */
public final class InterstitialLoadCallback extends LoadCallback {
    public final AdController controller;

    public InterstitialLoadCallback(AdController controller) {
        this.controller = controller;
    }

    /** Clears the interstitial and requests a new one. */
    @Override
    public final void onFailed(LoadError loadAdError) {
        // The slot stays empty until the new load reports back.
        controller.interstitialAd = null;
        // Each failure starts another load at once; nothing here limits the retries.
        controller.loadInterstitialAd();
    }

    /** Stores the loaded interstitial. */
    @Override
    public final void onLoaded(Object ad) {
        // Throws ClassCastException if the result is not an Interstitial.
        Interstitial interstitialAd = (Interstitial) ad;
        controller.interstitialAd = interstitialAd;
    }
}
