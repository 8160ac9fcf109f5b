package com.google.android.gms.internal.ads;

import activity.BaseComponentActivity;

import fragment.ContextAvailableListener;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for AndroidX activity's ContextAwareHelper: the listeners n waiting for the context,
 * and the context o once BaseComponentActivity.onCreate has set it.
 */
public final class X9 {
    public final CopyOnWriteArraySet<ContextAvailableListener> n = new CopyOnWriteArraySet<>();
    public BaseComponentActivity o;
}
