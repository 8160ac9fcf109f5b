package fragment;

import com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity;

/**
 * Stand-in for AndroidX fragment's FragmentActivity.HostCallbacks: the host activity and its
 * fragment manager.
 */
public final class ActivityHostCallbacks {
    public final Fragment_Callblocker_MainActivity hostActivity;
    public final FragmentCoordinator fragmentManager;

    public ActivityHostCallbacks(Fragment_Callblocker_MainActivity hostActivity) {
        this.hostActivity = hostActivity;
        this.fragmentManager = new FragmentCoordinator(this);
    }
}
