package fragment;

import android.view.LayoutInflater;

import com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity;

/**
 * Stand-in for AndroidX's OnContextAvailableListener as FragmentActivity uses it: once the
 * activity has a context, its fragment manager gets the inflater for the fragments' views.
 */
public final class ContextAvailableListener {
    public final Fragment_Callblocker_MainActivity activity;

    public ContextAvailableListener(Fragment_Callblocker_MainActivity activity, int kind) {
        this.activity = activity;
    }

    public void onContextAvailable() {
        activity.fragmentController.host.fragmentManager.inflater = LayoutInflater.from(activity);
    }
}
