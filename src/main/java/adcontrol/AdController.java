/*
 * Holds the app's loaded ads on one object. initialize starts the SDK, and its completion handler
 * reloads both slots. Each load callback writes its result back into interstitialAd or rewardedAd.
 * The static unit IDs are read at each load, so they must be set before it runs. A shown
 * interstitial gets a reset task that clears and reloads the slot.
 */
package adcontrol;

import android.app.Activity;
import android.widget.LinearLayout;

import adcore.RequestSpec;
import app.ads.support.AdSettingsHandler;
import app.ads.support.ControllerResetTask;
import app.ads.support.InterstitialLoadCallback;
import app.ads.support.RewardedAdLoadCallback;
import interstitial.Interstitial;
import requests.RequestBuilder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ad;

/**
 * The app's one AdMob controller: it keeps a loaded interstitial and a loaded rewarded ad, and
 * places banners.
 */
public final class AdController {
    public static String appOpenAdUnitId = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";
    // First: interstitial, second: the rewarded ad, third: banners.
    public static String firstAdUnitId;
    public static String secondAdUnitId;
    public static String thirdAdUnitId;
    public static String fourthAdUnitId;
    public static String fifthAdUnitId;

    public final Activity hostActivity;
    public Interstitial interstitialAd;
    public ad rewardedAd;

    public AdController(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    /** Starts the SDK; AdSettingsHandler reloads both ads once the adapter states arrive. */
    public final void initialize() {
        MobileAds.initialize(hostActivity, new AdSettingsHandler(this)::applyAdMap);
    }

    public final void loadAds() {
        loadInterstitialAd();
        loadRewardedAd();
    }

    public final void loadInterstitialAd() {
        // firstAdUnitId is read on each call, so a change to it takes effect on the next load, and
        // each call builds a new request object.
        Interstitial.load(hostActivity, firstAdUnitId, new RequestSpec(new RequestBuilder(11)), new InterstitialLoadCallback(this));
    }

    public final void loadRewardedAd() {
        ad.load(hostActivity, secondAdUnitId, new RequestSpec(new RequestBuilder(11)), new RewardedAdLoadCallback(this));
    }

    /** Shows the loaded interstitial; once it is dismissed the slot is cleared and reloaded. */
    public final void showInterstitial() {
        Interstitial interstitial = this.interstitialAd;
        if (interstitial != null) {
            // The callback is set before show so that the dismissal reaches the reset task; with
            // an empty slot the call does nothing and starts no load.
            interstitial.callback = new ControllerResetTask(this, 0);
            interstitial.show(hostActivity);
        }
    }

    /** Adds a banner to the layout and loads it. */
    public final void loadBanner(LinearLayout layout) {
        // Every call adds another AdView to the layout, so calling it twice for one layout leaves
        // two banners.
        AdView banner = new AdView(layout.getContext(), thirdAdUnitId);
        layout.addView(banner);
        banner.loadAd(new RequestSpec(new RequestBuilder(11)));
    }
}
