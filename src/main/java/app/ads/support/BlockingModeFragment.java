/*
 * Builds a three-row list whose taps go to BlockListItemClickListener. showBlockModeDialog passes
 * this fragment as the item listener, so the picked index comes back to onClick, which saves it
 * under "ListOption" and redraws the rows. createView must run first, because it sets prefs and
 * optionList, and onClick uses both.
 */
package app.ads.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import fragment.BaseFragment;

/**
 * Settings page: opens the blacklist and the whitelist, and picks the block mode that
 * Caller_Receiver_Activity applies.
 */
public final class BlockingModeFragment extends BaseFragment implements DialogInterface.OnClickListener {
    // The "ListOption" values that Caller_Receiver_Activity tells apart.
    public static final String[] LIST_OPTIONS = {"Accept all", "Block all from blacklist", "Accept only from whitelist", "Accept only from whitelist and contacts"};

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String listOption = "Block all from blacklist";
    public ListView optionList;

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        prefs = PreferenceManager.getDefaultSharedPreferences(hostActivity());
        optionList = new ListView(hostActivity());
        optionList.setAdapter(new CallListAdapter(this, hostActivity(), new String[]{"Blacklist", "Whitelist", "Block mode"}));
        optionList.setOnItemClickListener(new BlockListItemClickListener(this, 0));
        return optionList;
    }

    public final void launch(Intent intent) {
        hostActivity().startActivity(intent);
    }

    public static void showBlockModeDialog(BlockingModeFragment fragment) {
        // The dialog is a plain item list with no buttons; a tap dismisses it and calls onClick
        // with the item index.
        new AlertDialog.Builder(fragment.hostActivity()).setTitle("Block mode").setItems(LIST_OPTIONS, fragment).show();
    }

    /** Saves the chosen block mode and shows it in the row. */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the item index and indexes LIST_OPTIONS directly, so 2 gives "Accept only from
        // whitelist"; the dialog offers only those four items, so the index stays in range.
        listOption = LIST_OPTIONS[which];
        prefsEditor = prefs.edit();
        prefsEditor.putString("ListOption", listOption);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without blocking the UI thread.
        prefsEditor.apply();
        ((BaseAdapter) optionList.getAdapter()).notifyDataSetChanged();
    }
}
