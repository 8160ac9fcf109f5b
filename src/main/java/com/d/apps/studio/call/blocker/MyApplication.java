/*
 * Application subclass that creates an AppOpenAdManager for this application once base
 * initialization finishes.
 */
package com.d.apps.studio.call.blocker;

import app.ads.support.AppOpenAdManager;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // Initialize AppOpenAdManager
        new AppOpenAdManager(this);
    }
}
