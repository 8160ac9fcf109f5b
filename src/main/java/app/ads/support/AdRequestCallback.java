package app.ads.support;

import adcore.LoadError;
import adload.LoadCallback;

import com.google.android.gms.internal.ads.i6;

/**
 * Captures the loaded app-open ad (or null on failure) from the ad-load callbacks.
 */
public final class AdRequestCallback extends LoadCallback {
    public final AppOpenAdManager controller;

    public AdRequestCallback(AppOpenAdManager controller) {
        this.controller = controller;
    }

    /** Clears the cached app-open ad. */
    @Override
    public final void onFailed(LoadError loadAdError) {
        // Unlike the interstitial and native callbacks, this starts no reload. The next foreground
        // event sees null and requests an ad.
        controller.appOpenAd = null;
    }

    /** Stores the loaded app-open ad. */
    @Override
    public final void onLoaded(Object ad) {
        // Throws ClassCastException if the result is not an i6.
        i6 appOpenAd = (i6) ad;
        controller.appOpenAd = appOpenAd;
    }
}
