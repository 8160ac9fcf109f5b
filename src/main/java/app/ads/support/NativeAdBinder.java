/*
 * Fills a NativeAdView when a native ad finishes loading. The binder adds the prepared ad content
 * to the container and maps each asset slot of the ad view to a child view by id. It then sets the
 * headline, body, call-to-action and media content, and shows or hides the optional icon, star
 * rating and advertiser views. If the remote calls for the call-to-action or media content fail,
 * the failure is logged and that asset is left empty. setNativeAd runs last, after every asset
 * view has been registered and filled.
 */
package app.ads.support;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import adclient.MediaContentHolder;
import adcontrol.AdController;
import adutil.AdLogger;
import nativeads.NativeAdListener;

import com.d.apps.studio.call.blocker.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Nb;
import com.google.android.gms.internal.ads.s9;
import com.google.android.gms.internal.ads.zj;

import java.util.Objects;

/**
 * Binds a loaded native ad into the container and populates the ad view's asset views.
 */
public final class NativeAdBinder implements NativeAdListener {
    public final AdController controller;
    public final FrameLayout container;
    public final View adContent;
    /**
     * The ad view whose asset views are looked up by id and filled.
     */
    public final NativeAdView adView;

    public NativeAdBinder(AdController controller, FrameLayout container, View adContent, NativeAdView adView) {
        this.controller = controller;
        this.container = container;
        this.adContent = adContent;
        this.adView = adView;
    }

    /** Populates the native ad view with the ad's visuals. */
    @Override
    public final void onNativeAdLoaded(Nb nativeAd) {
        s9 innerAd = nativeAd.a;
        controller.getClass();
        // The content is attached only here, inside the load callback.
        container.addView(adContent);

        // Each asset view is registered before it is read back through its getter below, so the
        // getters return these children.
        adView.setMediaView((MediaView) adView.findViewById(R.id.mediaView));
        adView.setCallToActionView(adView.findViewById(R.id.btn_watch));
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setAdvertiserView(adView.findViewById(R.id.time_warntext_2));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.bell));
        View headlineView = adView.getHeadlineView();
        // requireNonNull fails at once if the layout lacks the view, before the cast is attempted.
        Objects.requireNonNull(headlineView);
        ((AppCompatTextView) headlineView).setText(nativeAd.b());
        View bodyView = adView.getBodyView();
        Objects.requireNonNull(bodyView);
        ((AppCompatTextView) bodyView).setText(nativeAd.a());
        View callToActionView = adView.getCallToActionView();
        Objects.requireNonNull(callToActionView);
        AppCompatButton appCompatButton = (AppCompatButton) callToActionView;
        // Stays null if the remote call fails. The button then gets null text, which a TextView
        // shows as empty.
        String callToAction = null;
        try {
            callToAction = innerAd.r();
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
        appCompatButton.setText(callToAction);
        MediaView mediaView = adView.getMediaView();
        Objects.requireNonNull(mediaView);
        MediaContentHolder mediaContent = null;
        try {
            // The media getter is called once to test and once to wrap. A null result leaves
            // mediaContent null.
            if (innerAd.h() != null) {
                mediaContent = new MediaContentHolder(innerAd.h());
            }
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
        mediaView.setMediaContent(mediaContent);
        // Image children added to the media view later are set to stretch to its bounds.
        adView.getMediaView().setOnHierarchyChangeListener(new ChildImageScaler());

        // Every optional asset follows one pattern. When the asset is missing, its view is hidden;
        // when present, the view is filled and made visible, which also restores a view hidden for
        // an earlier ad.
        zj icon = nativeAd.c;
        // A missing optional asset hides its view with INVISIBLE, which keeps its layout space.
        if (icon == null) {
            View iconView = adView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.INVISIBLE);
        } else {
            View iconView = adView.getIconView();
            Objects.requireNonNull(iconView);
            ((AppCompatImageView) iconView).setImageDrawable((Drawable) icon.p);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The rating is read twice, and a present value is passed to the RatingBar as a float.
        if (nativeAd.f() == null) {
            View starRatingView = adView.getStarRatingView();
            Objects.requireNonNull(starRatingView);
            starRatingView.setVisibility(View.INVISIBLE);
        } else {
            View starRatingView = adView.getStarRatingView();
            Objects.requireNonNull(starRatingView);
            ((RatingBar) starRatingView).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.e() == null) {
            View advertiserView = adView.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            View advertiserView = adView.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            ((AppCompatTextView) advertiserView).setText(nativeAd.e());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after all asset views are set and filled.
        adView.setNativeAd(nativeAd);
    }
}
