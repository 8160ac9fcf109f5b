package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's flag registry: a(context) has nothing to set up; La
 * names the background app-open load flag.
 */
public final class M7 {
    public static final String La = "gads:app_open_background_load:enabled";
    public static void a(Context c) {
    }
}
