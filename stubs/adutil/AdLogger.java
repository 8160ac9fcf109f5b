package adutil;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's logger: writes to Android's log.
 */
public final class AdLogger {
    public static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
