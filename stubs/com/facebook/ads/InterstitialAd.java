package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook Audience Network's InterstitialAd: loading gives a blank ad at once;
 * show() displays it once and reports the dismissal when the main looper runs on.
 */
public final class InterstitialAd {
    public InterstitialAdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Loading always succeeds and calls onAdLoaded before loadAd returns; the real ad loads
        // asynchronously and may report an error.
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(this::dismiss);
        return true;
    }

    private void dismiss() {
        if (listener != null) {
            listener.onInterstitialDismissed(this);
        }
    }
}
