package androidx.activity.contextaware;

import activity.BaseComponentActivity;

import fragment.ContextAvailableListener;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for AndroidX activity's ContextAwareHelper: the listeners waiting for the context, and
 * the context once BaseComponentActivity.onCreate has set it.
 */
public final class ContextAwareHelper {
    /**
     * Nothing fires when a listener is added: one added after context is set is never called,
     * while the real helper calls it at once.
     */
    public final CopyOnWriteArraySet<ContextAvailableListener> listeners = new CopyOnWriteArraySet<>();
    public BaseComponentActivity context;
}
