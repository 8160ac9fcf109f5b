/*
 * Robolectric tests of the ad layer, driven through real activities and fragments. Each test
 * starts the main activity through Device, acts on a screen, runs the main looper and then checks
 * which ad object each slot holds. Object identity is the signal throughout, since every reload
 * puts a new object in the slot. The callback field on an interstitial tells an ad that was shown
 * from one dropped unshown. The last two tests build a binder and receivers by hand and check the
 * fields they change.
 */
package com.d.apps.studio.call.blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import adcontrol.AdController;
import adcore.LoadError;
import adutil.DebugLogging;
import app.ads.support.AdCallbackDispatcher;
import app.ads.support.AppBroadcastReceiver;
import app.ads.support.AppOpenAdManager;
import app.ads.support.BlockingModeFragment;
import app.ads.support.CallBlockerFragment;
import app.ads.support.InterstitialLoadCallback;
import app.ads.support.NativeAdBinder;
import app.ads.support.RewardedAdLoadCallback;
import com.d.apps.studio.call.blocker.blacks.Blacklist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Blocklist_Contact_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Contact_Activity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Fs;
import com.google.android.gms.internal.ads.Nb;
import com.google.android.gms.internal.ads.Ws;
import com.google.android.gms.internal.ads.Ya;
import com.google.android.gms.internal.ads.i6;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.s9;
import com.google.android.gms.internal.ads.zj;
import com.facebook.ads.InterstitialAd;
import interstitial.Interstitial;
import util.Globals;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    /**
     * Both fields are set by startMain, so tests that skip it must not read them.
     */
    AdController ads;
    Fragment_Callblocker_MainActivity main;

    @Before
    public void start() {
        // Runs before every test, so the lifecycle owner and the contact and SMS providers exist
        // before any activity starts.
        Device.install();
    }

    void startMain() {
        main = Device.startMain().get();
        ads = Globals.adMobManager;
    }

    /** The action shows the loaded interstitial, or drops it unshown; either way the slot holds a fresh one. */
    void assertShowsInterstitial(Runnable action, boolean shows) {
        // loaded must be non-null, so the slot has to be filled before the action runs.
        Interstitial loaded = ads.interstitialAd;
        action.run();
        // Idling lets steps posted to the main looper, such as the reset or the reload, finish
        // before the checks.
        Device.idle();
        // showInterstitial sets callback before showing, while the reset path never sets it, so a
        // non-null callback means the ad was shown.
        assertEquals(shows, loaded.callback != null);
        assertNotNull(ads.interstitialAd);
        assertNotSame(loaded, ads.interstitialAd);
    }

    /** The action loads and shows a Facebook interstitial: once it closes, the loader preloads again. */
    void assertShowsFacebookInterstitial(Runnable action) {
        action.run();
        // Read after the action but before idling, so a different object afterwards means that
        // closing the ad triggered a new preload.
        InterstitialAd preloaded = Globals.interstitialAdLoader.interstitialAd;
        Device.idle();
        assertNotSame(preloaded, Globals.interstitialAdLoader.interstitialAd);
    }

    @Test
    public void appOpenAdShowsEachTimeTheAppComesToTheForeground() {
        // The app-open manager is found among the process lifecycle observers; the loop keeps the
        // last match, and if none is registered manager stays null and the test fails below.
        AppOpenAdManager manager = null;
        for (Object observer : ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).observers) {
            if (observer instanceof AppOpenAdManager) {
                manager = (AppOpenAdManager) observer;
            }
        }
        i6 loaded = manager.appOpenAd;
        assertNotNull(loaded);
        // Starting the first activity brings the process to the foreground, and the show starts
        // before the looper runs.
        ActivityController<Fragment_Callblocker_MainActivity> controller = Robolectric.buildActivity(Fragment_Callblocker_MainActivity.class).create().start();
        assertTrue(manager.isShowingAd);
        assertSame(controller.get(), manager.currentActivity);
        // After idling, the ad has closed, the flag is cleared and a new ad has replaced the shown
        // one.
        Device.idle();
        assertFalse(manager.isShowingAd);
        assertNotSame(loaded, manager.appOpenAd);

        loaded = manager.appOpenAd;
        // Stopping the only activity sends the app to the background; no show happens, so the same
        // ad stays.
        controller.resume().pause().stop();
        assertSame(loaded, manager.appOpenAd);
        // Coming back to the foreground shows the ad again, so every return triggers a show.
        controller.start();
        assertTrue(manager.isShowingAd);
        Device.idle();
        assertNotSame(loaded, manager.appOpenAd);
    }

    @Test
    public void controllerHoldsLoadedAdsAndReloadsAfterFailureOrDismissal() {
        startMain();
        assertNotNull(ads.interstitialAd);
        assertNotNull(ads.rewardedAd);
        // Emptying both slots and then calling initialize checks that the SDK's completion handler
        // fills them again.
        ads.interstitialAd = null;
        ads.rewardedAd = null;
        ads.initialize();
        assertNotNull(ads.interstitialAd);
        assertNotNull(ads.rewardedAd);

        Object interstitial = ads.interstitialAd;
        // A failure must leave a different interstitial in the slot.
        new InterstitialLoadCallback(ads).onFailed(new LoadError());
        assertNotSame(interstitial, ads.interstitialAd);
        Object rewardedAd = ads.rewardedAd;
        new RewardedAdLoadCallback(ads).onFailed(new LoadError());
        // Checked without idling, so in this environment the retry load completes within the
        // onFailed call.
        assertNotNull(ads.rewardedAd);
        assertNotSame(rewardedAd, ads.rewardedAd);
        // Last, a real show must set the callback, and the dismissal must refill the slot.
        assertShowsInterstitial(ads::showInterstitial, true);
    }

    @Test
    public void leavingTheListScreensShowsOrResetsInterstitials() {
        startMain();
        Blacklist_Blocker_Activity blacklist = Robolectric.buildActivity(Blacklist_Blocker_Activity.class).setup().get();
        // On the blacklist screen, back uses the Facebook path and the add button drops the AdMob
        // interstitial unshown; the whitelist add button shows it.
        assertShowsFacebookInterstitial(blacklist::onBackPressed);
        assertShowsInterstitial(() -> blacklist.addButton.performClick(), false);
        Whitelist_Blocker_Activity whitelist = Robolectric.buildActivity(Whitelist_Blocker_Activity.class).setup().get();
        assertShowsInterstitial(() -> whitelist.addButton.performClick(), true);
        // Tapping row 0 of the settings page, the blacklist entry, shows the interstitial.
        assertShowsInterstitial(() -> ((BlockingModeFragment) Device.page(main, 2)).optionList.performItemClick(null, 0, 0), true);
    }

    @Test
    public void leavingThePickersShowsOrResetsInterstitials() {
        startMain();
        Blocklist_Contact_Activity blackPicker = Robolectric.buildActivity(Blocklist_Contact_Activity.class).setup().get();
        assertShowsFacebookInterstitial(blackPicker::onBackPressed);
        // On the blacklist picker, back uses the Facebook path and clear drops the interstitial
        // unshown.
        assertShowsInterstitial(() -> blackPicker.clearButton.performClick(), false);
        Object rewardedAd = ads.rewardedAd;
        // Select all on the blacklist picker replaces the rewarded ad once the looper has run.
        blackPicker.findViewById(R.id.selectAllButton).performClick();
        Device.idle();
        assertNotSame(rewardedAd, ads.rewardedAd);

        Whitelist_Contact_Activity whitePicker = Robolectric.buildActivity(Whitelist_Contact_Activity.class).setup().get();
        assertShowsFacebookInterstitial(whitePicker::onBackPressed);
        // On the whitelist picker, both clear and select all show the interstitial.
        assertShowsInterstitial(() -> whitePicker.clearButton.performClick(), true);
        assertShowsInterstitial(() -> whitePicker.findViewById(R.id.selectAllButton).performClick(), true);
    }

    @Test
    public void bannersSitInTheirLayouts() {
        startMain();
        // Page 1 is the call log fragment, and the first child of its x_4 slot must be an AdMob
        // banner.
        LinearLayout callLogSlot = ((CallBlockerFragment) Device.page(main, 1)).view.findViewById(R.id.x_4);
        assertTrue(callLogSlot.getChildAt(0) instanceof AdView);
        Whitelist_Blocker_Activity whitelist = Robolectric.buildActivity(Whitelist_Blocker_Activity.class).setup().get();
        AdView whitelistBanner = (AdView) ((LinearLayout) whitelist.findViewById(R.id.adMobLayout)).getChildAt(0);
        // The whitelist banner must have received a request, while the blacklist screen must hold
        // a loaded Facebook banner instead.
        assertNotNull(whitelistBanner.request);
        Blacklist_Blocker_Activity blacklist = Robolectric.buildActivity(Blacklist_Blocker_Activity.class).setup().get();
        com.facebook.ads.AdView facebookBanner = (com.facebook.ads.AdView) ((LinearLayout) blacklist.findViewById(R.id.adMobLayout)).getChildAt(0);
        assertTrue(facebookBanner.loaded);
    }

    @Test
    public void nativeAdBinderFillsTheNativeAdLayout() {
        startMain();
        FrameLayout container = new FrameLayout(ads.hostActivity);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(ads.hostActivity).inflate(R.layout.native_ad, null);
        ColorDrawable media = new ColorDrawable();
        Nb nativeAd = new Nb(new s9("Install", media), new zj(new ColorDrawable()), "Headline", "Body text", null, 4.5);
        new NativeAdBinder(ads, container, adView, adView).onNativeAdLoaded(nativeAd);

        // The binder must place this exact adView in the container and, as checked last, register
        // the native ad on it.
        assertSame(adView, container.getChildAt(0));
        assertEquals("Headline", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Body text", ((TextView) adView.getBodyView()).getText().toString());
        assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());
        assertSame(media, adView.getMediaView().mediaContent.content);
        assertEquals(4.5f, ((RatingBar) adView.getStarRatingView()).getRating(), 0.01f);
        assertEquals(View.VISIBLE, adView.getIconView().getVisibility());
        // The advertiser view must end INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, adView.getAdvertiserView().getVisibility());
        assertSame(nativeAd, adView.nativeAd);
    }

    @Test
    public void sdkSideHandlersRunOnTheirStandIns() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Kind 1 sets Ws.d.b on screen off and clears it on screen on.
        new AppBroadcastReceiver(1).onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(Ws.d.b);
        new AppBroadcastReceiver(1).onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(Ws.d.b);

        Intent plug = new Intent("android.media.action.HDMI_AUDIO_PLUG");
        // The same Intent is reused, so the second putExtra overwrites the state: plug state 1
        // must leave Fs.f at 2, and state 0 must leave it at 1.
        new AppBroadcastReceiver(2).onReceive(app, plug.putExtra("android.media.extra.AUDIO_PLUG_STATE", 1));
        assertEquals(2, Fs.f);
        new AppBroadcastReceiver(2).onReceive(app, plug.putExtra("android.media.extra.AUDIO_PLUG_STATE", 0));
        assertEquals(1, Fs.f);

        // Both flags are set first, so the assertions prove that kind 3 changed them, whatever an
        // earlier run left.
        DebugLogging.enabled = true;
        DebugLogging.resolved = false;
        new AppBroadcastReceiver(3).onReceive(app, new Intent());
        assertTrue(DebugLogging.resolved);
        assertFalse(DebugLogging.enabled);

        ArrayList<String> events = new ArrayList<>();
        // The adapter is an empty subclass; only the Ya callbacks record events, in the order they
        // fire.
        AdCallbackDispatcher dispatcher = new AdCallbackDispatcher(new AbstractAdViewAdapter() {
        }, new jr(new Ya() {
            @Override
            public void c() {
                events.add("closed");
            }

            @Override
            public void r() {
                events.add("opened");
            }
        }));
        // onShown must reach r and onDismissed must reach c, in that order.
        dispatcher.onShown();
        dispatcher.onDismissed();
        assertEquals("[opened, closed]", events.toString());
    }
}
