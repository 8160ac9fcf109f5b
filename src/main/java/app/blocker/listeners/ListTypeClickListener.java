/*
 * Handles a choice in several dialogs, with action telling what target is and what to do. Actions
 * 0 and 1 serve the blacklist and whitelist menus. They record the chosen list in the "ListType"
 * preference, then either start the contact picker through OpenContactsTask or show a two-field
 * add dialog handled by AddEntryClickListener. Action 2 stores the chosen item index in an
 * AtomicInteger, action 3 runs an ActionRunner, and any other value opens a fixed help link with
 * target as the Context.
 */
package app.blocker.listeners;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ads.support.DialogButtonListener;

import helpers.ActionRunner;
import helpers.UrlOpener;

import com.d.apps.studio.call.blocker.blacks.Blacklist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Blocklist_Contact_Activity;
import com.d.apps.studio.call.blocker.blacks.R;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Contact_Activity;

import java.util.concurrent.atomic.AtomicInteger;

public final class ListTypeClickListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Its type must match action: a menu listener, an AtomicInteger, an ActionRunner or a Context.
     * A mismatch throws a ClassCastException in onClick. AddEntryClickListener reads it back to
     * reach the menu's activity.
     */
    public final Object target;

    public ListTypeClickListener(Object listener, int action) {
        this.action = action;
        this.target = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final EditText numberField;
        final EditText noteField;
        AlertDialog.Builder builder;
        LinearLayout fieldLayout;
        switch (this.action) {
            case 0:
                BlockerMenuClickListener blacklistMenu = (BlockerMenuClickListener) this.target;
                // ListType is written before which is checked, so it is set even for a choice
                // other than 0 or 1, which then shows nothing more.
                blacklistMenu.activity.editor = blacklistMenu.activity.prefs.edit();
                blacklistMenu.activity.editor.putString("ListType", "BlackList");
                blacklistMenu.activity.editor.apply();
                if (which == 0) {
                    // The intent must be stored on the activity before the task runs, because
                    // OpenContactsTask starts whatever activity.intent holds.
                    blacklistMenu.activity.intent = new Intent(blacklistMenu.activity, Blocklist_Contact_Activity.class);
                    blacklistMenu.activity.progressDialog = new ProgressDialog(blacklistMenu.activity);
                    blacklistMenu.activity.progressDialog.setMessage(blacklistMenu.activity.getString(R.string.loading_contacts));
                    new OpenContactsTask(blacklistMenu.activity, blacklistMenu.activity.progressDialog, 0).execute(new Void[0]);
                    // The blacklist screen finishes right after the task is queued. The task keeps
                    // its own references to start the picker and to run the progress dialog.
                    blacklistMenu.activity.finish();
                } else if (which == 1) {
                    builder = new AlertDialog.Builder(blacklistMenu.activity);
                    fieldLayout = new LinearLayout(blacklistMenu.activity);
                    fieldLayout.setOrientation(LinearLayout.VERTICAL);
                    builder.setTitle(R.string.blacklist_title);
                    numberField = new EditText(blacklistMenu.activity);
                    noteField = new EditText(blacklistMenu.activity);
                    numberField.setHint("Number (Required)");
                    noteField.setHint("Note (Optional)");
                    fieldLayout.addView(numberField);
                    fieldLayout.addView(noteField);
                    builder.setView(fieldLayout);
                    // The note field goes in as primaryText and becomes the stored name, and the
                    // number field becomes the stored number. Neither field is checked for being
                    // empty.
                    builder.setPositiveButton("Ok", new AddEntryClickListener(this, noteField, numberField, 0));
                    builder.setNegativeButton("Cancel", new DialogButtonListener(2));
                    builder.show();
                }
                return;
            case 1:
                WhitelistMenuClickListener whitelistMenu = (WhitelistMenuClickListener) this.target;
                whitelistMenu.activity.editor = whitelistMenu.activity.prefs.edit();
                whitelistMenu.activity.editor.putString("ListType", "WhiteList");
                whitelistMenu.activity.editor.apply();
                if (which == 0) {
                    // This follows the same flow as the blacklist branch, with
                    // Whitelist_Contact_Activity as the picker and list type 1 for the task.
                    whitelistMenu.activity.intent = new Intent(whitelistMenu.activity, Whitelist_Contact_Activity.class);
                    whitelistMenu.activity.progressDialog = new ProgressDialog(whitelistMenu.activity);
                    whitelistMenu.activity.progressDialog.setMessage(whitelistMenu.activity.getString(R.string.loading_contacts));
                    new OpenContactsTask(whitelistMenu.activity, whitelistMenu.activity.progressDialog, 1).execute(new Void[0]);
                    whitelistMenu.activity.finish();
                } else if (which == 1) {
                    builder = new AlertDialog.Builder(whitelistMenu.activity);
                    fieldLayout = new LinearLayout(whitelistMenu.activity);
                    fieldLayout.setOrientation(LinearLayout.VERTICAL);
                    builder.setTitle(R.string.whitelist_title);
                    numberField = new EditText(whitelistMenu.activity);
                    noteField = new EditText(whitelistMenu.activity);
                    numberField.setHint("Number (Required)");
                    noteField.setHint("Note (Optional)");
                    fieldLayout.addView(numberField);
                    fieldLayout.addView(noteField);
                    builder.setView(fieldLayout);
                    // List type 1 makes AddEntryClickListener write the WhiteList keys and reload
                    // the whitelist.
                    builder.setPositiveButton("Ok", new AddEntryClickListener(this, noteField, numberField, 1));
                    builder.setNegativeButton("Cancel", new DialogButtonListener(4));
                    builder.show();
                }
                return;
            case 2:
                ((AtomicInteger) this.target).set(which);
                return;
            case 3:
                ((ActionRunner) this.target).run();
                return;
            default:
                UrlOpener.openUrl((Context) this.target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
