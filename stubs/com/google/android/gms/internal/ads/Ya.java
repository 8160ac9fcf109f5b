package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK's remote mediation listener, which the SDK hands to a
 * mediation adapter: c() ad closed, r() ad opened.
 */
public interface Ya {
    void c() throws RemoteException;

    void r() throws RemoteException;
}
