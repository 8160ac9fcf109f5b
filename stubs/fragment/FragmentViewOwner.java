package fragment;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.r_2;

/**
 * Stand-in for AndroidX fragment's FragmentViewLifecycleOwner: the lifecycle of a fragment's view.
 */
public final class FragmentViewOwner implements r_2 {
    public LifecycleRegistry lifecycleRegistry;

    public void initialize() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
    }
}
