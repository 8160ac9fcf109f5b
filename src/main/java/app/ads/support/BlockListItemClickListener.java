/*
 * Handles clicks on the three-row block settings list of BlockingModeFragment. Row 0 stores
 * ListType BlackList in the fragment's preferences and opens the blacklist screen. Row 1 stores
 * WhiteList and opens the whitelist screen. Row 2 opens the block-mode dialog, and any other row
 * does nothing. Both modes run the same steps, except that mode 0 also shows an interstitial after
 * opening the blacklist.
 */
package app.ads.support;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import util.Globals;

import com.d.apps.studio.call.blocker.blacks.Blacklist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Blocker_Activity;

/**
 * Item-click handler opening the blacklist, the whitelist or the block-mode dialog.
 */
public final class BlockListItemClickListener implements AdapterView.OnItemClickListener {
    // 0 also shows an interstitial after opening the blacklist.
    public final int mode;
    /**
     * The fragment whose preferences are written and which launches the list activities.
     */
    public final BlockingModeFragment fragment;

    public BlockListItemClickListener(BlockingModeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /** Routes the clicked row to the blacklist, whitelist, or block-mode dialog. */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (mode) {
            case 0:
                if (position == 0) {
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so ListType is already set when the activity is launched.
                    fragment.prefsEditor = fragment.prefs.edit();
                    fragment.prefsEditor.putString("ListType", "BlackList");
                    fragment.prefsEditor.apply();
                    fragment.launch(new Intent(fragment.hostActivity(), Blacklist_Blocker_Activity.class));
                    // Only this mode-0 blacklist path shows an interstitial; the whitelist and
                    // dialog rows do not.
                    Globals.adMobManager.showInterstitial();
                    return;
                } else if (position == 1) {
                    fragment.prefsEditor = fragment.prefs.edit();
                    fragment.prefsEditor.putString("ListType", "WhiteList");
                    fragment.prefsEditor.apply();
                    fragment.launch(new Intent(fragment.hostActivity(), Whitelist_Blocker_Activity.class));
                    return;
                } else if (position == 2) {
                    // The dialog helper is static and takes the fragment as an argument.
                    BlockingModeFragment.showBlockModeDialog(fragment);
                    return;
                } else {
                    return;
                }
            default:
                // Same routing as mode 0, without the interstitial.
                if (position == 0) {
                    fragment.prefsEditor = fragment.prefs.edit();
                    fragment.prefsEditor.putString("ListType", "BlackList");
                    fragment.prefsEditor.apply();
                    fragment.launch(new Intent(fragment.hostActivity(), Blacklist_Blocker_Activity.class));
                    return;
                } else if (position == 1) {
                    fragment.prefsEditor = fragment.prefs.edit();
                    fragment.prefsEditor.putString("ListType", "WhiteList");
                    fragment.prefsEditor.apply();
                    fragment.launch(new Intent(fragment.hostActivity(), Whitelist_Blocker_Activity.class));
                    return;
                } else if (position == 2) {
                    BlockingModeFragment.showBlockModeDialog(fragment);
                    return;
                } else {
                    return;
                }
        }
    }
}
