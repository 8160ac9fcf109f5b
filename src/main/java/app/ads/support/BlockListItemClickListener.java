package app.ads.support;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
    public final BlockingModeFragment fragment;

    public BlockListItemClickListener(BlockingModeFragment fragment, int hostId) {
        // Only 0 behaves differently: it adds an interstitial when the blacklist is opened.
        this.mode = hostId;
        this.fragment = fragment;
    }

    /** Routes the clicked row to the blacklist, whitelist, or block-mode dialog. */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        BlockingModeFragment owner = this.fragment;
        switch (mode) {
            case 0:
                if (i == 0) {
                    // ListType is saved before the launch. apply updates the in-memory preferences
                    // at once, so the opened activity reads the new type.
                    SharedPreferences.Editor edit = owner.prefs.edit();
                    owner.prefsEditor = edit;
                    edit.putString("ListType", "BlackList");
                    owner.prefsEditor.apply();
                    Context context = owner.hostActivity();
                    Intent blacklist = new Intent(context, Blacklist_Blocker_Activity.class);
                    owner.launch(blacklist);
                    // Shown after the launch, and only for row 0 in mode 0.
                    Globals.adMobManager.showInterstitial();
                    return;
                } else if (i == 1) {
                    SharedPreferences.Editor edit2 = owner.prefs.edit();
                    owner.prefsEditor = edit2;
                    edit2.putString("ListType", "WhiteList");
                    owner.prefsEditor.apply();
                    Context context2 = owner.hostActivity();
                    Intent whitelist = new Intent(context2, Whitelist_Blocker_Activity.class);
                    owner.launch(whitelist);
                    return;
                } else if (i == 2) {
                    // Row 2 matches the adapter row that shows the saved block mode.
                    BlockingModeFragment.showBlockModeDialog(owner);
                    return;
                } else {
                    // Positions above 2 do nothing.
                    return;
                }
            default:
                // Same routing as mode 0, but no interstitial is shown.
                if (i == 0) {
                    SharedPreferences.Editor edit3 = owner.prefs.edit();
                    owner.prefsEditor = edit3;
                    edit3.putString("ListType", "BlackList");
                    owner.prefsEditor.apply();
                    Context context3 = owner.hostActivity();
                    Intent blacklist2 = new Intent(context3, Blacklist_Blocker_Activity.class);
                    owner.launch(blacklist2);
                    return;
                } else if (i == 1) {
                    SharedPreferences.Editor edit4 = owner.prefs.edit();
                    owner.prefsEditor = edit4;
                    edit4.putString("ListType", "WhiteList");
                    owner.prefsEditor.apply();
                    Context context4 = owner.hostActivity();
                    Intent whitelist2 = new Intent(context4, Whitelist_Blocker_Activity.class);
                    owner.launch(whitelist2);
                    return;
                } else if (i == 2) {
                    BlockingModeFragment.showBlockModeDialog(owner);
                    return;
                } else {
                    return;
                }
        }
    }
}
