package fragment;

import com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity;

/**
 * Stand-in for the listeners that AndroidX's FragmentActivity adds: kind 0 hears configuration
 * changes and 1 new intents; either lets the fragment manager act again.
 */
public final class ActivityEventListener {
    public final Fragment_Callblocker_MainActivity activity;

    public ActivityEventListener(Fragment_Callblocker_MainActivity activity, int kind) {
        this.activity = activity;
    }

    public void accept(Object event) {
        activity.fragmentController.noteStateNotSaved();
    }
}
