package controller;

import fragment.ActivityHostCallbacks;

/**
 * Stand-in for AndroidX fragment's FragmentController: the activity's handle on its host and
 * fragment manager.
 */
public final class FragmentHostController {
    public final ActivityHostCallbacks host;

    public FragmentHostController(ActivityHostCallbacks host) {
        this.host = host;
    }

    /** Lets the fragment manager run transactions again after a state save. */
    public void noteStateNotSaved() {
        // Unlike AndroidX, stopped and child managers stay unchanged.
        host.fragmentManager.stateSaved = false;
        host.fragmentManager.viewModel.isStateSaved = false;
    }
}
