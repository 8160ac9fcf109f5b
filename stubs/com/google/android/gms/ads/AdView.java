package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import adcore.RequestSpec;

/**
 * Stand-in for the Google Mobile Ads SDK's banner AdView: an empty view of a 320x50 banner.
 */
public final class AdView extends View {
    public RequestSpec request;

    public AdView(Context context, String adUnitId) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (320 * density));
        setMinimumHeight((int) (50 * density));
    }

    /**
     * Only keeps the request; no ad is fetched or drawn.
     */
    public void loadAd(RequestSpec request) {
        this.request = request;
    }
}
