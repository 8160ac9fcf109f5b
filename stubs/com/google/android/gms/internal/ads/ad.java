package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adcore.FullScreenCallback;
import adcore.RequestSpec;
import adcore.RewardListener;
import adload.LoadCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's full-screen rewarded ad: load answers with a blank ad;
 * b(activity, listener) reports it shown, then dismissed through c.o.
 */
public final class ad {
    public final Content c = new Content();

    public static void load(Context context, String adUnitId, RequestSpec request, LoadCallback callback) {
        callback.onLoaded(new ad());
    }

    public void b(Activity activity, RewardListener listener) {
        if (c.o != null) {
            c.o.present();
        }
    }

    public static final class Content {
        public FullScreenCallback o;
    }
}
