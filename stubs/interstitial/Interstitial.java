package interstitial;

import android.app.Activity;
import android.content.Context;

import adcore.FullScreenCallback;
import adcore.RequestSpec;
import adload.LoadCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd: load answers with a blank ad; show
 * reports it shown, then dismissed, through callback.
 */
public final class Interstitial {
    public FullScreenCallback callback;

    public static void load(Context context, String adUnitId, RequestSpec request, LoadCallback callback) {
        // Answers at once; the SDK loads asynchronously over the network.
        callback.onLoaded(new Interstitial());
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.present();
        }
    }
}
