package compat;

/**
 * Stand-in for AndroidX core's ActivityCompat.OnRequestPermissionsResultCallback.
 */
public interface PermissionResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
