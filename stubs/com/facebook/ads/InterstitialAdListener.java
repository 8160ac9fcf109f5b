package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's InterstitialAdListener.
 */
public interface InterstitialAdListener {
    void onAdLoaded(InterstitialAd ad);

    void onInterstitialDismissed(InterstitialAd ad);
}
