/*
 * Closes the contact picker when a warning dialog's button is pressed. Both modes call finish() on
 * the same activity, so mode does not change the result.
 */
package app.blocker.listeners;

import android.content.DialogInterface;

import com.d.apps.studio.call.blocker.blacks.Blocklist_Contact_Activity;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Blocklist_Contact_Activity activity;

    public FinishActivityClickListener(Blocklist_Contact_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
