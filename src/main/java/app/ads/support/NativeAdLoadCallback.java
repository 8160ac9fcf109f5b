package app.ads.support;

import adcontrol.AdController;
import adcore.LoadError;
import adload.LoadCallback;

import com.google.android.gms.internal.ads.ad;

/**
 * Receives the native ad load result and caches the returned {@link ad}.
 */
public final class NativeAdLoadCallback extends LoadCallback {
    public final AdController controller;

    public NativeAdLoadCallback(AdController controller) {
        this.controller = controller;
    }

    /** Clears the cached ad and requests a new one. */
    @Override
    public final void onFailed(LoadError loadAdError) {
        // The cached ad stays null until the new load reports back.
        controller.nativeAd = null;
        // Each failure starts another load at once; nothing here limits the retries.
        controller.loadNativeAd();
    }

    /** Stores the loaded ad. */
    @Override
    public final void onLoaded(Object ad) {
        // Throws ClassCastException if the result is any other type.
        com.google.android.gms.internal.ads.ad nativeAd = (com.google.android.gms.internal.ads.ad) ad;
        controller.nativeAd = nativeAd;
    }
}
