/*
 * Each instance owns its own main-looper Handler. Posted steps therefore run in order on the UI
 * thread, and clear affects only that instance's queue. fire skips the handler entirely.
 */
package core;

import android.os.Handler;
import android.os.Looper;

import util.Globals;

/**
 * Navigation-time ad steps. actions queues them on the main looper so they run after the screen
 * change; events shows the loaded interstitial at once.
 */
public final class Services {
    public static final Services actions = new Services();
    public static final Services events = new Services();

    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Drops the steps that have not run yet. */
    public final void clear() {
        // A null token matches every callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public final void post(Runnable action) {
        handler.post(action);
    }

    public final void fire() {
        Globals.adMobManager.showInterstitial();
    }
}
