package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad engine: r() the call to action, h() the
 * media; both are remote calls.
 */
public final class s9 {
    public final String callToAction;
    public final Object media;

    public s9(String callToAction, Object media) {
        this.callToAction = callToAction;
        this.media = media;
    }

    public String r() throws RemoteException {
        return callToAction;
    }

    public Object h() throws RemoteException {
        return media;
    }
}
