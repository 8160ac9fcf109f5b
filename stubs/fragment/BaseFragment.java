package fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity;

/**
 * Stand-in for AndroidX fragment's Fragment: its host, its state in the fragment manager, its
 * lifecycle and the view it creates.
 */
public class BaseFragment implements LifecycleOwner {
    public ActivityHostCallbacks host;
    // The FragmentCoordinator state it has reached: 0 none, 1 created, 4 activity created,
    // 5 started, 7 resumed.
    public int state;
    public View view;
    public boolean called;
    public FragmentViewOwner viewLifecycleOwner;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public FragmentCoordinator childFragmentManager;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final FragmentCoordinator getChildFragmentManager() {
        // Without a host this makes a manager whose host is null; AndroidX throws
        // IllegalStateException instead.
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentCoordinator(host);
        }
        return childFragmentManager;
    }

    public final Fragment_Callblocker_MainActivity hostActivity() {
        // Throws NullPointerException when detached, unlike Fragment.getActivity, which returns
        // null.
        return host.hostActivity;
    }

    public final Context requireHostContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host.hostActivity;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void destroyView() {
        called = true;
    }

    public boolean onContextItemSelected() {
        return false;
    }
}
