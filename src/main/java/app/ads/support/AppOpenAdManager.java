/*
 * Keeps one cached app-open ad and shows it each time the app process returns to the foreground.
 * Construction registers the manager for activity lifecycle callbacks, which track the current
 * activity, and for process lifecycle events, then starts a first load. AdRequestCallback fills
 * appOpenAd when a load succeeds and clears it when one fails. onStart shows the ad through an
 * AdCallbackDispatcher, whose show and dismiss callbacks set and clear isShowingAd and trigger a
 * reload. When no ad is ready, or one is already showing, onStart requests a new one instead.
 */
package app.ads.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import adclient.FlagStore;
import adcontrol.AdController;
import adcore.RequestSpec;
import adutil.AdExecutors;
import checks.ThreadChecks;
import requests.RequestBuilder;
import tasks.AdLoadTask;

import com.d.apps.studio.call.blocker.MyApplication;
import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.ads.i6;
import com.google.android.gms.internal.ads.n8;
import com.google.android.gms.internal.ads.s6;

/**
 * Manages app-open ads and shows them when the app returns to the foreground.
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public final MyApplication application;
    /**
     * Null until a load succeeds. It is set back to null when a load fails and after the shown ad
     * is dismissed.
     */
    public i6 appOpenAd;
    /**
     * The last started or resumed activity. It is cleared when any activity is destroyed, not only
     * this one.
     */
    public Activity currentActivity;
    /**
     * Raised by the dispatcher's show callback and lowered on dismissal.
     */
    public boolean isShowingAd = false;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The first request starts at construction, so an ad may already be cached by the first
        // foreground start.
        loadAd();
    }

    /**
     * Requests an app-open ad.
     */
    public final void loadAd() {
        // Each call builds a fresh request and a fresh callback. The result reaches appOpenAd only
        // through AdRequestCallback.
        RequestBuilder requestBuilder = new RequestBuilder(11);
        RequestSpec adRequest = new RequestSpec(requestBuilder);
        String adUnitId = AdController.appOpenAdUnitId;
        AdRequestCallback loadCallback = new AdRequestCallback(this);
        MyApplication context = this.application;
        // Must run on the main thread; the check comes before either load path is chosen.
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        M7.a(context);
        // When both flags read true, the load runs on the background executor through AdLoadTask;
        // otherwise it is started directly from the calling thread.
        if (((Boolean) n8.d.s()).booleanValue() && ((Boolean) FlagStore.instance.reader.read(M7.La)).booleanValue()) {
            AdExecutors.background.execute(new AdLoadTask(context, adUnitId, adRequest, loadCallback, 1, false));
        } else {
            new s6(context, adUnitId, adRequest.payload, 3, loadCallback).a();
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // Dropping the reference on any destruction keeps the manager from holding a destroyed
        // activity.
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle saveInstanceState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        // The ad is shown only when none is on screen and one is cached. Every other case,
        // including while an ad is showing, falls through to a new load.
        if (!this.isShowingAd) {
            i6 openAd = this.appOpenAd;
            if (openAd != null) {
                // A new dispatcher is attached before showing, so its callbacks update this
                // manager.
                AdCallbackDispatcher callback = new AdCallbackDispatcher(this);
                openAd.b.n = callback;
                openAd.b(this.currentActivity);
                return;
            }
        }
        loadAd();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        // Both resumed and started keep currentActivity pointing at the foreground activity that
        // onStart shows the ad on.
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }
}
