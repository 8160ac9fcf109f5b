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

import state.AppState;

import com.d.apps.studio.call.blocker.blacks.Blacklist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Blocklist_Contact_Activity;
import com.d.apps.studio.call.blocker.blacks.R;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Contact_Activity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dispatches on action: 0 and 1 handle the blacklist and whitelist add chooser, 2 records the
 * chosen index, 3 runs an ActionRunner, and anything else opens a help URL.
 */
public final class ListTypeClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public ListTypeClickListener(Object listener, int action) {
        this.action = action;
        this.target = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final EditText editText;
        final EditText editText2;
        AlertDialog.Builder builder;
        LinearLayout localLinearLayout;
        switch (this.action) {
            case 0:
                BlockerMenuClickListener listener = (BlockerMenuClickListener) this.target;
                // ListType is written before which is checked, so it is saved even when the choice
                // is neither item.
                listener.activity.editor = listener.activity.prefs.edit();
                listener.activity.editor.putString("ListType", "BlackList");
                listener.activity.editor.apply();
                // Item 0 picks from contacts and item 1 opens a two-field manual entry dialog.
                // Other indexes do nothing more.
                if (which == 0) {
                    // OpenContactsTask launches this intent, so it must be set before the task
                    // runs.
                    listener.activity.intent = new Intent(listener.activity, Blocklist_Contact_Activity.class);
                    listener.activity.progressDialog = new ProgressDialog(listener.activity);
                    listener.activity.progressDialog.setMessage(listener.activity.getString(R.string.loading_contacts));
                    // execute() shows the progress dialog on this thread before finish() closes
                    // the activity.
                    new OpenContactsTask(listener.activity, listener.activity.progressDialog, 0).execute(new Void[0]);
                    listener.activity.finish();
                } else if (which == 1) {
                    builder = new AlertDialog.Builder(listener.activity);
                    localLinearLayout = new LinearLayout(listener.activity);
                    localLinearLayout.setOrientation(LinearLayout.VERTICAL);
                    builder.setTitle(R.string.blacklist_title);
                    editText = new EditText(listener.activity);
                    editText2 = new EditText(listener.activity);
                    editText.setHint("Number (Required)");
                    editText2.setHint("Note (Optional)");
                    localLinearLayout.addView(editText);
                    localLinearLayout.addView(editText2);
                    builder.setView(localLinearLayout);
                    // The note field goes first and the number field second, matching
                    // AddEntryClickListener's primaryText and secondaryText.
                    builder.setPositiveButton("Ok", new AddEntryClickListener(this, editText2, editText, 0));
                    builder.setNegativeButton("Cancel", new DialogButtonListener(2));
                    builder.show();
                }
                return;
            case 1:
                WhitelistMenuClickListener listener1 = (WhitelistMenuClickListener) this.target;
                listener1.activity.editor = listener1.activity.prefs.edit();
                listener1.activity.editor.putString("ListType", "WhiteList");
                listener1.activity.editor.apply();
                if (which == 0) {
                    listener1.activity.intent = new Intent(listener1.activity, Whitelist_Contact_Activity.class);
                    listener1.activity.progressDialog = new ProgressDialog(listener1.activity);
                    listener1.activity.progressDialog.setMessage(listener1.activity.getString(R.string.loading_contacts));
                    new OpenContactsTask(listener1.activity, listener1.activity.progressDialog, 1).execute(new Void[0]);
                    listener1.activity.finish();
                } else if (which == 1) {
                    builder = new AlertDialog.Builder(listener1.activity);
                    localLinearLayout = new LinearLayout(listener1.activity);
                    localLinearLayout.setOrientation(LinearLayout.VERTICAL);
                    builder.setTitle(R.string.whitelist_title);
                    editText = new EditText(listener1.activity);
                    editText2 = new EditText(listener1.activity);
                    editText.setHint("Number (Required)");
                    editText2.setHint("Note (Optional)");
                    localLinearLayout.addView(editText);
                    localLinearLayout.addView(editText2);
                    builder.setView(localLinearLayout);
                    builder.setPositiveButton("Ok", new AddEntryClickListener(this, editText2, editText, 1));
                    builder.setNegativeButton("Cancel", new DialogButtonListener(4));
                    builder.show();
                }
                return;
            // The target must be an AtomicInteger; it receives the selected item index.
            case 2:
                ((AtomicInteger) this.target).set(which);
                return;
            case 3:
                ((ActionRunner) this.target).run();
                return;
            // The target must be a Context, which is used to open the URL.
            default:
                UrlOpener urlOpener = AppState.INSTANCE.urlOpener;
                UrlOpener.openUrl((Context) this.target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
