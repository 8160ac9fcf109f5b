package compat;

import android.app.Activity;

/**
 * Stand-in for AndroidX core's ActivityCompat.requestPermissions.
 */
public final class PermissionCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Unlike ActivityCompat, no pre-23 fallback.
        activity.requestPermissions(permissions, requestCode);
    }
}
