/*
 * As a Facebook interstitial listener, it shows the ad the moment it loads, and closing the ad
 * makes the shared loader start a fresh primary preload; kind has no effect.
 */
package callbacks;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import util.Globals;

/**
 * Shows the Facebook interstitial once it has loaded; after it is closed the loader preloads the
 * next one.
 */
public final class CloseAdCallback implements InterstitialAdListener {
    public final int kind;

    public CloseAdCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        ad.show();
    }

    @Override
    public final void onInterstitialDismissed(InterstitialAd ad) {
        Globals.interstitialAdLoader.loadAd();
    }
}
