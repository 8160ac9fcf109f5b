package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.Nb;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAdView: the container that knows its asset views
 * and the native ad they show.
 */
public final class NativeAdView extends FrameLayout {
    public MediaView mediaView;
    public View callToActionView;
    public View headlineView;
    public View advertiserView;
    public View starRatingView;
    public View bodyView;
    public View iconView;
    public Nb nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    /**
     * Only stores the ad; the real view also registers the asset views for clicks and impressions.
     */
    public void setNativeAd(Nb nativeAd) {
        this.nativeAd = nativeAd;
    }
}
