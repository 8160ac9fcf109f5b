package adcore;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback. present() plays an ad's
 * showing: shown now, dismissed once the main looper runs on.
 */
public abstract class FullScreenCallback {
    public void onShown() {
    }

    public void onDismissed() {
    }

    public void onShowFailed() {
    }

    public final void present() {
        onShown();
        // Dismissal comes on the next main-looper turn, not when a user closes the ad.
        new Handler(Looper.getMainLooper()).post(this::onDismissed);
    }
}
