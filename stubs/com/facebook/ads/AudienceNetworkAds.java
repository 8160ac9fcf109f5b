package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's AudienceNetworkAds: there is no SDK to start.
 */
public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
