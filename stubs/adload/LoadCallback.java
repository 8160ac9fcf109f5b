package adload;

import adcore.LoadError;

/**
 * Stand-in for the Google Mobile Ads SDK's AdLoadCallback: hears the loaded ad or the error.
 */
public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onFailed(LoadError error);
}
