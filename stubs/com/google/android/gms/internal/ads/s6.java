package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import adload.LoadCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's app-open load request: a() answers the callback with a
 * blank app-open ad.
 */
public final class s6 {
    public final Context context;
    public final String adUnitId;
    public final Bundle payload;
    public final int orientation;
    public final LoadCallback callback;

    public s6(Context context, String adUnitId, Bundle payload, int orientation, LoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.payload = payload;
        this.orientation = orientation;
        this.callback = callback;
    }

    public void a() {
        callback.onLoaded(new i6(adUnitId));
    }
}
