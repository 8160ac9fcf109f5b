package tasks;

import android.content.Context;

import adcore.RequestSpec;
import adload.LoadCallback;

import com.google.android.gms.internal.ads.s6;

/**
 * Stand-in for the Google Mobile Ads SDK's background app-open load: runs the same request as s6.
 */
public final class AdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final RequestSpec request;
    public final LoadCallback callback;

    public AdLoadTask(Context context, String adUnitId, RequestSpec request, LoadCallback callback, int format, boolean preload) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new s6(context, adUnitId, request.payload, 3, callback).a();
    }
}
