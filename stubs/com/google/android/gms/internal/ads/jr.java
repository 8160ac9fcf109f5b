package com.google.android.gms.internal.ads;

import mediation.BannerListener;

/**
 * Stand-in for the Google Mobile Ads SDK's mediation banner listener: it forwards to the remote
 * listener o.
 */
public final class jr implements BannerListener {
    public final Ya o;

    public jr(Ya o) {
        this.o = o;
    }
}
