package nativeads;

import com.google.android.gms.internal.ads.Nb;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAd.OnNativeAdLoadedListener.
 */
public interface NativeAdListener {
    void onNativeAdLoaded(Nb nativeAd);
}
