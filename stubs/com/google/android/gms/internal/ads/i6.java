package com.google.android.gms.internal.ads;

import android.app.Activity;

import adcore.FullScreenCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's AppOpenAd: a blank ad; b(activity) reports it shown,
 * then dismissed, through the callback in b.n.
 */
public final class i6 {
    public final Content b = new Content();

    public void b(Activity activity) {
        if (b.n != null) {
            b.n.present();
        }
    }

    public static final class Content {
        public FullScreenCallback n;
    }
}
