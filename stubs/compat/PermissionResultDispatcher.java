package compat;

import android.app.Activity;

/**
 * Stand-in for AndroidX core's pre-API-23 permission path: reports the permissions as they are
 * currently held, in the order requested.
 */
public final class PermissionResultDispatcher implements Runnable {
    public final int requestCode;
    public final String[] permissions;
    public final Activity activity;

    public PermissionResultDispatcher(int requestCode, int kind, String[] permissions, Activity activity) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public void run() {
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = activity.checkSelfPermission(permissions[i]);
        }
        ((PermissionResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
