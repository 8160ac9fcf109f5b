package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad image: p is its drawable.
 */
public final class zj {
    public final Object p;

    public zj(Object p) {
        this.p = p;
    }
}
