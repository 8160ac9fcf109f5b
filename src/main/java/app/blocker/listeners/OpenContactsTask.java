/*
 * Starts the contact picker from a blacklist or whitelist screen while a progress dialog is shown.
 * onPreExecute shows the dialog on the UI thread, and doInBackground starts the intent stored on
 * the activity from a worker thread. onPostExecute then dismisses the dialog back on the UI
 * thread. A list type of 0 casts the activity to the blacklist screen, and any other value casts
 * it to the whitelist screen.
 */
package app.blocker.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.d.apps.studio.call.blocker.blacks.Blacklist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Blocker_Activity;

public final class OpenContactsTask extends AsyncTask {
    public final int listType;
    public final Activity activity;
    public final ProgressDialog progressDialog;

    public OpenContactsTask(Activity activity, ProgressDialog dialog, int listType) {
        super();
        this.listType = listType;
        this.activity = activity;
        this.progressDialog = dialog;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.listType) {
            case 0: {
                Blacklist_Blocker_Activity blacklistActivity = (Blacklist_Blocker_Activity) this.activity;
                // The activity's intent field must be set before execute(). ListTypeClickListener
                // sets it to the matching contact activity.
                blacklistActivity.startActivity(blacklistActivity.intent);
                return null;
            }
            default: {
                Whitelist_Blocker_Activity whitelistActivity = (Whitelist_Blocker_Activity) this.activity;
                whitelistActivity.startActivity(whitelistActivity.intent);
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.listType) {
            case 0: {
                this.progressDialog.dismiss();
                return;
            }
            default: {
                this.progressDialog.dismiss();
                return;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.listType) {
            case 0:
                this.progressDialog.show();
                return;
            default:
                this.progressDialog.show();
                return;
        }
    }
}
