/*
 * Routes full-screen ad callbacks to one of two targets fixed at construction: the app-open ad
 * manager (kind 0) or a mediation listener (kind 1, handled by the default branch). For the
 * app-open manager, being shown sets its showing flag, and being dismissed clears the cached ad,
 * lowers the flag and starts a new load. For the mediation target, both events check that they run
 * on the main thread, log, and forward one remote call. A RemoteException from that call is logged
 * and swallowed.
 */
package app.ads.support;

import android.os.RemoteException;

import adcore.FullScreenCallback;
import adutil.AdLogger;
import checks.ThreadChecks;
import mediation.BannerListener;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.jr;

/**
 * Full-screen callback serving either the app-open ad manager or a mediation banner listener.
 */
public final class AdCallbackDispatcher extends FullScreenCallback {
    /**
     * 0 selects the app-open manager branch; any other value, here 1, selects the default branch,
     * which casts target to the listener type.
     */
    public final int kind;
    public final Object target;

    public AdCallbackDispatcher(AbstractAdViewAdapter parentAdapter, BannerListener mrectAdapterListener) {
        this.kind = 1;
        this.target = mrectAdapterListener;
    }

    public AdCallbackDispatcher(AppOpenAdManager manager) {
        this.kind = 0;
        this.target = manager;
    }

    @Override
    public final void onDismissed() {
        switch (this.kind) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                // The ad is cleared and the flag lowered before reloading. The manager's next
                // onStart therefore finds no cached ad and requests one, unless this load has
                // already stored a new ad.
                appOpenAdManager.appOpenAd = null;
                appOpenAdManager.isShowingAd = false;
                appOpenAdManager.loadAd();
                return;
            default:
                jr listener = (jr) this.target;
                listener.getClass();
                // The check runs before logging and before the remote call, so a call from the
                // wrong thread stops here.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLogger.debug("Adapter called onAdClosed.");
                try {
                    listener.o.c();
                    return;
                } catch (RemoteException e) {
                    // A failed remote call is only logged, and the callback returns normally.
                    AdLogger.warn("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public final void onShown() {
        switch (this.kind) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                // While this is true, AppOpenAdManager.onStart requests a new ad instead of showing
                // another one.
                appOpenAdManager.isShowingAd = true;
                return;
            default:
                jr listener = (jr) this.target;
                listener.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLogger.debug("Adapter called onAdOpened.");
                try {
                    listener.o.r();
                    return;
                } catch (RemoteException e) {
                    AdLogger.warn("#007 Could not call remote method.", e);
                    return;
                }
        }
    }
}
