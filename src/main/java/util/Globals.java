/*
 * Static slots that the main activity fills once and that other screens and callbacks read;
 * anything reading them before that sees null. checkSelfPermission checks the permission for this
 * very process.
 */
package util;

import android.content.Context;
import android.os.Process;

import adcontrol.AdController;
import app.ads.support.InterstitialAdLoader;

/**
 * The ad controller and interstitial loader that the main activity creates, read by every other
 * screen.
 */
public final class Globals {
    public static AdController adMobManager;
    public static InterstitialAdLoader interstitialAdLoader;

    /** Returns 0 when this process holds the permission, -1 otherwise. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
