/*
 * Lazily creates the view's lifecycle registry on first use.
 */
package fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for AndroidX fragment's FragmentViewLifecycleOwner: the lifecycle of a fragment's view.
 */
public final class FragmentViewOwner implements LifecycleOwner {
    public LifecycleRegistry lifecycleRegistry;

    public void initialize() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        initialize();
        return lifecycleRegistry;
    }
}
