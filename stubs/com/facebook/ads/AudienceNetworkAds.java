package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's AudienceNetworkAds: records that the SDK was started.
 */
public final class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
