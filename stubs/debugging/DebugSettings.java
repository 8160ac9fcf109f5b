package debugging;

import android.content.Context;
import android.provider.Settings;

import adutil.DebugLogging;

/**
 * Stand-in for the Google Mobile Ads SDK's debug settings: debug logging follows the device's
 * developer options.
 */
public final class DebugSettings {
    public static void refresh(Context context) {
        boolean developerMode = Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
        synchronized (DebugLogging.lock) {
            DebugLogging.enabled = developerMode;
            DebugLogging.resolved = true;
        }
    }
}
