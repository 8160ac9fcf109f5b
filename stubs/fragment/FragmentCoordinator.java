package fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX fragment's FragmentManager: it holds the fragments, creates their views
 * and moves them through its states (0 none, 1 created, 4 activity created, 5 started,
 * 7 resumed). A fragment added while the manager is in a later state catches up when the pending
 * actions run.
 */
public final class FragmentCoordinator {
    public final ActivityHostCallbacks host;
    public final FragmentStore fragmentStore = new FragmentStore();
    public final ViewModel viewModel = new ViewModel();
    public final LayoutInflater.Factory2 layoutInflaterFactory = new InflaterFactory();
    public LayoutInflater inflater;
    public boolean stateSaved;
    public boolean stopped;
    public int state;

    public FragmentCoordinator(ActivityHostCallbacks host) {
        this.host = host;
    }

    /** Adds the fragment, creates its view through createView and puts the view in container. */
    public View addFragment(BaseFragment fragment, ViewGroup container) {
        View view = createFragmentView(fragment, container);
        if (view != null) {
            container.addView(view);
        }
        return view;
    }

    private View createFragmentView(BaseFragment fragment, ViewGroup container) {
        fragment.host = host;
        fragmentStore.fragments.add(fragment);
        // Calls createView at once, before the fragment has had ON_CREATE; AndroidX calls
        // onCreateView only after onCreate.
        fragment.view = fragment.createView(inflater, container);
        if (fragment.view != null) {
            fragment.viewLifecycleOwner = new FragmentViewOwner();
        }
        return fragment.view;
    }

    public void dispatchStateChange(int newState) {
        state = newState;
        execPendingActions(true);
    }

    /** Brings every fragment to the manager's state; true when one moved. */
    public boolean execPendingActions(boolean allowStateLoss) {
        // allowStateLoss is ignored, so no check against a saved state ever throws here; AndroidX
        // throws when it is false and the state is saved.
        boolean moved = false;
        for (BaseFragment fragment : new ArrayList<>(fragmentStore.fragments)) {
            if (fragment.state != state) {
                moveToState(fragment, state);
                moved = true;
            }
        }
        return moved;
    }

    /** Destroys each fragment's view, then the fragment. */
    public void dispatchDestroy() {
        state = 0;
        for (BaseFragment fragment : new ArrayList<>(fragmentStore.fragments)) {
            if (fragment.view != null) {
                fragment.destroyView();
                fragment.view = null;
            }
            moveToState(fragment, 0);
        }
        fragmentStore.fragments.clear();
    }

    public boolean dispatchContextItemSelected() {
        for (BaseFragment fragment : fragmentStore.fragments) {
            if (fragment.state >= 1 && fragment.onContextItemSelected()) {
                return true;
            }
        }
        return false;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.println("FragmentManager state=" + state + " stateSaved=" + stateSaved + " stopped=" + stopped + " isStateSaved=" + viewModel.isStateSaved);
        for (BaseFragment fragment : fragmentStore.fragments) {
            writer.print(prefix);
            writer.println("  " + fragment.getClass().getSimpleName() + " state=" + fragment.state + " lifecycle=" + fragment.lifecycleRegistry.getCurrentState());
        }
    }

    private void moveToState(BaseFragment fragment, int target) {
        if (target > fragment.state) {
            if (fragment.state < 1) {
                send(fragment, Lifecycle.Event.ON_CREATE);
            }
            if (fragment.state < 5 && target >= 5) {
                send(fragment, Lifecycle.Event.ON_START);
            }
            if (target >= 7) {
                send(fragment, Lifecycle.Event.ON_RESUME);
            }
        } else {
            if (fragment.state >= 7 && target < 7) {
                send(fragment, Lifecycle.Event.ON_PAUSE);
            }
            if (fragment.state >= 5 && target < 5) {
                send(fragment, Lifecycle.Event.ON_STOP);
            }
            if (target < 1) {
                send(fragment, Lifecycle.Event.ON_DESTROY);
            }
        }
        fragment.state = target;
    }

    private static void send(BaseFragment fragment, Lifecycle.Event event) {
        fragment.lifecycleRegistry.handleLifecycleEvent(event);
        if (fragment.viewLifecycleOwner != null) {
            // The view lifecycle gets the fragment's events, even after destroyView; AndroidX
            // destroys it before onDestroyView, then drops the owner.
            fragment.viewLifecycleOwner.initialize();
            fragment.viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(event);
        }
    }

    public static final class FragmentStore {
        public final ArrayList<BaseFragment> fragments = new ArrayList<>();

        public List<BaseFragment> getFragments() {
            return fragments;
        }
    }

    public static final class ViewModel {
        public boolean isStateSaved;
    }

    /** Inflates a <fragment> tag into the named fragment's view; other tags are left to the caller. */
    public final class InflaterFactory implements LayoutInflater.Factory2 {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if (!"fragment".equals(name)) {
                return null;
            }
            // Only android:name is read; AndroidX also takes the class attribute and throws when
            // no id, tag or parent id is given.
            String className = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
            try {
                BaseFragment fragment = (BaseFragment) Class.forName(className).getDeclaredConstructor().newInstance();
                View view = createFragmentView(fragment, (ViewGroup) parent);
                execPendingActions(true);
                // A null view goes back to the caller; AndroidX throws IllegalStateException when
                // the fragment made no view.
                return view;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Unable to instantiate fragment " + className, e);
            }
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }
}
