/*
 * Builds a confirmation dialog on each long press. Only Yes deletes, through
 * DeleteEntryClickListener with the pressed position; No just closes the dialog. Example: kind 2
 * passes 1, which means the whitelist.
 */
package app.ads.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import app.blocker.listeners.DeleteEntryClickListener;

/**
 * Long press on a list row: asks, then deletes it. Kind 1 serves the blacklist screen and 2 the
 * whitelist screen.
 */
public final class ListLongClickListener implements AdapterView.OnItemLongClickListener {
    public final int kind;
    public final Activity owner;

    public ListLongClickListener(Activity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // DeleteEntryClickListener takes 0 for the blacklist and 1 for the whitelist.
        new AlertDialog.Builder(owner)
                .setMessage("Delete this entry?")
                .setPositiveButton("Yes", new DeleteEntryClickListener(this, position, kind - 1))
                .setNegativeButton("No", null)
                .show();
        // Returning true consumes the long press, so the row's normal click does not also fire.
        return true;
    }
}
