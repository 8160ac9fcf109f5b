package state;

import helpers.UrlOpener;

/**
 * Stand-in for the Google Mobile Ads SDK's service holder.
 */
public final class AppState {
    public static final AppState INSTANCE = new AppState();

    public final UrlOpener urlOpener = new UrlOpener();
}
