/*
 * Closes the whitelist contact picker when a dialog button is pressed; every kind ends in
 * finish(), so kinds 0 and 1 from WhitelistContactClickListener behave the same.
 */
package app.blocker.listeners;

import android.content.DialogInterface;

import com.d.apps.studio.call.blocker.blacks.Whitelist_Contact_Activity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Whitelist_Contact_Activity activity;

    public DialogDismissListener(Whitelist_Contact_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        Whitelist_Contact_Activity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                break;

            default:
                activity.finish();
                break;
        }
    }
}
