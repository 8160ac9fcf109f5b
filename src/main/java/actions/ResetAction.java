/*
 * Calls ControllerResetTask.onDismissed on the shared controller without any show, so the
 * interstitial callback is never set on this path.
 */
package actions;

import app.ads.support.ControllerResetTask;
import util.Globals;

/**
 * Resets the interstitial slot after leaving a blacklist screen: the loaded ad is dropped, not
 * shown, and a fresh one is loaded, as after a dismissal.
 */
public final class ResetAction implements Runnable {
    @Override
    public final void run() {
        new ControllerResetTask(Globals.adMobManager, 0).onDismissed();
    }
}
