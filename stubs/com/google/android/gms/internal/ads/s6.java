package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import adload.LoadCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's app-open load request: a() answers the callback with a
 * blank app-open ad.
 */
public final class s6 {
    public final LoadCallback callback;

    public s6(Context context, String adUnitId, Bundle payload, int orientation, LoadCallback callback) {
        this.callback = callback;
    }

    public void a() {
        callback.onLoaded(new i6());
    }
}
