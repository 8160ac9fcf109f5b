package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX lifecycle-runtime's LifecycleRegistry: the current state c, moved one
 * event at a time, with each event passed to the observers.
 */
public class LifecycleRegistry {
    public final r_2 owner;
    public Lifecycle.State c = Lifecycle.State.INITIALIZED;
    public final ArrayList<d> observers = new ArrayList<>();

    public LifecycleRegistry(r_2 owner) {
        this.owner = owner;
    }

    /** Adds the observer and brings it up to the current state. */
    public void a(d observer) {
        observers.add(observer);
        Lifecycle.State reached = Lifecycle.State.INITIALIZED;
        while (reached.compareTo(c) < 0 && c != Lifecycle.State.DESTROYED) {
            Lifecycle.Event event = Lifecycle.Event.upFrom(reached);
            dispatch(observer, event);
            reached = event.getTargetState();
        }
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        moveTo(event.getTargetState());
    }

    /** Lowers a registry at STARTED or later to CREATED. */
    public void g() {
        if (c.isAtLeast(Lifecycle.State.STARTED)) {
            moveTo(Lifecycle.State.CREATED);
        }
    }

    private void moveTo(Lifecycle.State target) {
        while (c != target) {
            Lifecycle.Event event = c.compareTo(target) < 0 ? Lifecycle.Event.upFrom(c) : Lifecycle.Event.downFrom(c);
            if (event == null) {
                c = target;
                return;
            }
            c = event.getTargetState();
            for (d observer : new ArrayList<>(observers)) {
                dispatch(observer, event);
            }
        }
    }

    private void dispatch(d observer, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                observer.a(owner);
                return;
            case ON_START:
                observer.f(owner);
                return;
            case ON_RESUME:
                observer.b(owner);
                return;
            case ON_PAUSE:
                observer.c(owner);
                return;
            case ON_STOP:
                observer.e(owner);
                return;
            default:
                observer.g(owner);
        }
    }
}
