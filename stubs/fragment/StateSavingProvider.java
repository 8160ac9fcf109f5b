package fragment;

import android.os.Bundle;

import com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity;

/**
 * Stand-in for the saved-state provider that AndroidX's FragmentActivity registers: saving the
 * state marks the fragment manager as saved.
 */
public final class StateSavingProvider {
    public final Fragment_Callblocker_MainActivity activity;

    public StateSavingProvider(Fragment_Callblocker_MainActivity activity, int kind) {
        this.activity = activity;
    }

    public Bundle saveState() {
        FragmentCoordinator fm = activity.fragmentController.host.fragmentManager;
        fm.stateSaved = true;
        fm.viewModel.isStateSaved = true;
        return new Bundle();
    }
}
