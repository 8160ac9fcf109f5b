/*
 * One class handles all three dialogs of the main activity. kind picks the branch at click time,
 * and only the chooser branch reads which, so the permission and rationale buttons behave the same
 * whatever was pressed.
 */
package ads;

import android.content.DialogInterface;
import android.content.Intent;

import compat.PermissionCompat;

import com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity;
import com.d.apps.studio.call.blocker.blacks.Blocklist_Contact_Activity;

/**
 * Dialog buttons of the main screen: 0 asks for the permissions again, 1 closes the rationale and
 * 2 handles the back chooser (keypad, contacts, history, settings).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment_Callblocker_MainActivity activity;

    public DialogClickListener(Fragment_Callblocker_MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Same six permissions and request code as onCreate.
                PermissionCompat.requestPermissions(activity, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 200);
                return;
            case 1:
                dialog.dismiss();
                return;
            // Any kind other than 0 and 1 lands here, not only 2.
            default:
                // Keypad, history and settings are the pager pages 0, 1 and 2; contacts opens the
                // contact list.
                if (which == 1) {
                    // The contact list opens over the main screen, and the pager page stays as it
                    // was.
                    activity.startActivity(new Intent(activity, Blocklist_Contact_Activity.class));
                } else {
                    // Example: which 0 goes to page 0, 2 goes to page 1 and 3 goes to page 2; the
                    // minus one skips the contacts item at index 1.
                    Fragment_Callblocker_MainActivity.viewPager.setCurrentItem(which == 0 ? 0 : which - 1);
                }
                return;
        }
    }
}
