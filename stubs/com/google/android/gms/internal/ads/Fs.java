package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's audio route: f is 0 unknown, 1 HDMI audio unplugged,
 * 2 plugged.
 */
public final class Fs {
    public static int f;
}
