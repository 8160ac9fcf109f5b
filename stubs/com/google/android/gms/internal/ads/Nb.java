package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAd: b() headline, a() body, e() advertiser,
 * f() star rating, c the icon and a the engine with the call to action and media.
 */
public final class Nb {
    public final s9 a;
    public final zj c;
    public final String headline;
    public final String body;
    public final String advertiser;
    public final Double starRating;

    public Nb(s9 a, zj c, String headline, String body, String advertiser, Double starRating) {
        this.a = a;
        this.c = c;
        this.headline = headline;
        this.body = body;
        this.advertiser = advertiser;
        this.starRating = starRating;
    }

    public String a() {
        return body;
    }

    public String b() {
        return headline;
    }

    public String e() {
        return advertiser;
    }

    public Double f() {
        return starRating;
    }
}
