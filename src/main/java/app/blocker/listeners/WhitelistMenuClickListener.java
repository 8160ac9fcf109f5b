/*
 * Handles the two buttons of the whitelist screen. Kind 0 clears Services.actions, posts a
 * KindCallback(6) and closes the screen. Any other kind opens a list dialog of the service_array
 * strings, and the choice is handed to ListTypeClickListener with kind 1.
 */
package app.blocker.listeners;

import android.app.AlertDialog;
import android.view.View;

import callbacks.KindCallback;
import com.d.apps.studio.call.blocker.blacks.R;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Blocker_Activity;
import core.Services;

public final class WhitelistMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Whitelist_Blocker_Activity activity;

    public WhitelistMenuClickListener(Whitelist_Blocker_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Whitelist_Blocker_Activity activity = this.activity;
        switch (kind) {
            case 0:
                Services.actions.clear();
                Services.actions.post(new KindCallback(6));
                activity.finish();
                break;

            default:
                String[] listType = activity.getResources().getStringArray(R.array.service_array);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.select_service);
                // The item listener is given this object rather than the activity, and it learns
                // which entry was picked from the index passed to its onClick.
                builder.setItems(listType, new ListTypeClickListener(this, 1));
                AlertDialog dialog = builder.create();
                dialog.show();
        }
    }
}
