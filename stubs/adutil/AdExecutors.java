package adutil;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Mobile Ads SDK's executors: background work runs on Android's thread pool.
 */
public final class AdExecutors {
    public static final Executor background = AsyncTask.THREAD_POOL_EXECUTOR;
}
