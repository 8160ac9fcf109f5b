package com.google.android.gms.internal.ads;

import adutil.AdLogger;

/**
 * Stand-in for the Google Mobile Ads SDK's screen state: b is whether the screen is off, c whether
 * the app is in the foreground; a() logs each change of the screen while the app is in front.
 */
public final class Ws {
    public static final Ws d = new Ws();

    public boolean b;
    public boolean c;

    public void a(boolean screenOff, boolean foreground) {
        if (screenOff != b && foreground) {
            AdLogger.debug(screenOff ? "Screen turned off" : "Screen turned on");
        }
    }
}
