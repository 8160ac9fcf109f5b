/*
 * Handles two buttons on the blacklist screen, chosen by action. Action 0 cancels the app
 * dispatcher, dispatches a ResetAction and closes the screen. Any other value shows a dialog of
 * the service_array choices, and a tap on one goes to a ListTypeClickListener with action 0.
 */
package app.blocker.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.d.apps.studio.call.blocker.blacks.Blacklist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.R;

import core.AppContainer;

import actions.ResetAction;

public final class BlockerMenuClickListener implements View.OnClickListener {
    public final int action;
    public final Blacklist_Blocker_Activity activity;

    public BlockerMenuClickListener(Blacklist_Blocker_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                AppContainer.dispatcher.cancel();
                AppContainer.dispatcher.dispatch(new ResetAction());
                this.activity.finish();
                return;
            default: {
                Context context = this.activity;
                String[] items = context.getResources().getStringArray(R.array.service_array);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.blacklist_title);
                // Passing this listener lets ListTypeClickListener and AddEntryClickListener reach
                // the blacklist activity through its activity field.
                builder.setItems(items, new ListTypeClickListener(this, 0));
                builder.create().show();
                return;
            }
        }
    }
}
