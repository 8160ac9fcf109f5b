package com.google.android.gms.ads;

import android.content.Context;

import initialization.InitListener;
import initialization.InitStatus;

import java.util.HashMap;

/**
 * Stand-in for the Google Mobile Ads SDK's MobileAds: no mediation adapters are bundled, so
 * initialisation reports an empty adapter map.
 */
public final class MobileAds {
    public static void initialize(Context context, InitListener listener) {
        // The listener runs before initialize returns; the real call completes asynchronously.
        listener.onInitializationComplete(new InitStatus(new HashMap<>()));
    }
}
