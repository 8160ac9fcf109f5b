package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX lifecycle-runtime's LifecycleRegistry: the current state, moved one event
 * at a time, with each event passed to the DefaultLifecycleObserver observers.
 */
public class LifecycleRegistry extends Lifecycle {
    public final LifecycleOwner owner;
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;
    public final ArrayList<DefaultLifecycleObserver> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Adds the observer and brings it up to the current state. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver works here; any other observer, such as a
        // LifecycleEventObserver that the real registry accepts, throws ClassCastException.
        DefaultLifecycleObserver added = (DefaultLifecycleObserver) observer;
        observers.add(added);
        Lifecycle.State reached = Lifecycle.State.INITIALIZED;
        while (reached.compareTo(state) < 0 && state != Lifecycle.State.DESTROYED) {
            Lifecycle.Event event = Lifecycle.Event.upFrom(reached);
            dispatch(added, event);
            reached = event.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return state;
    }

    public void setCurrentState(Lifecycle.State target) {
        moveTo(target);
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        moveTo(event.getTargetState());
    }

    private void moveTo(Lifecycle.State target) {
        while (state != target) {
            Lifecycle.Event event = state.compareTo(target) < 0 ? Lifecycle.Event.upFrom(state) : Lifecycle.Event.downFrom(state);
            if (event == null) {
                state = target;
                return;
            }
            state = event.getTargetState();
            for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) {
                dispatch(observer, event);
            }
        }
    }

    private void dispatch(DefaultLifecycleObserver observer, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                observer.onCreate(owner);
                return;
            case ON_START:
                observer.onStart(owner);
                return;
            case ON_RESUME:
                observer.onResume(owner);
                return;
            case ON_PAUSE:
                observer.onPause(owner);
                return;
            case ON_STOP:
                observer.onStop(owner);
                return;
            default:
                observer.onDestroy(owner);
        }
    }
}
