/*
 * Holds placement IDs that are set from outside, plus one Activity. loadAd stores its ad in
 * interstitialAd for a later show. loadAdWithListener keeps its ad only in a local variable and
 * leaves showing and reloading to the listener's callbacks.
 */
package app.ads.support;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Loads the Facebook interstitials that the list screens show when they are left.
 */
public final class InterstitialAdLoader {
    public static String primaryPlacementId;
    public static String secondaryPlacementId;
    public static String bannerPlacementId;

    public final Activity activity;
    public InterstitialAd interstitialAd;

    public InterstitialAdLoader(Activity activity) {
        this.activity = activity;
    }

    /** Preloads the primary placement. */
    public final void loadAd() {
        // Each call replaces the previous object, so a change in the identity of interstitialAd
        // shows that a new preload ran.
        interstitialAd = new InterstitialAd(activity, primaryPlacementId);
        interstitialAd.loadAd();
    }

    /** Loads the secondary placement; the listener hears when it has loaded and when it closes. */
    public final void loadAdWithListener(InterstitialAdListener listener) {
        InterstitialAd ad = new InterstitialAd(activity, secondaryPlacementId);
        ad.setAdListener(listener);
        ad.loadAd();
    }
}
