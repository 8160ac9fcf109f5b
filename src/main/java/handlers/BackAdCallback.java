/*
 * A Facebook interstitial listener that shows the ad as soon as it loads and, when the ad closes,
 * has Globals.interstitialAdLoader preload the primary placement again.
 */
package handlers;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import util.Globals;

/**
 * Shows the Facebook interstitial when a picker goes back; after it is closed the loader preloads
 * the next one.
 */
public final class BackAdCallback implements InterstitialAdListener {
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        ad.show();
    }

    @Override
    public final void onInterstitialDismissed(InterstitialAd ad) {
        Globals.interstitialAdLoader.loadAd();
    }
}
