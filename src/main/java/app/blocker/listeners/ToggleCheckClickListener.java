/*
 * Lets a tap anywhere on a list row toggle that row's checkbox and recolor its text, using the
 * same colors as NumberCheckChangeListener. Kind 0 reads colors through a
 * Blocklist_Contact_Activity and any other kind through a Whitelist_Contact_Activity, both taken
 * from the ListEntryAdapter's data field.
 */
package app.blocker.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.d.apps.studio.call.blocker.blacks.Blocklist_Contact_Activity;
import com.d.apps.studio.call.blocker.blacks.R;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Contact_Activity;

public final class ToggleCheckClickListener implements View.OnClickListener {
    public final ArrayAdapter adapter;
    public final int kind;
    public final TextView textView;
    public final CheckBox checkBox;

    public ToggleCheckClickListener(ArrayAdapter adapter, CheckBox checkBox, TextView textView, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.textView = textView;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onClick(View v) {
        CheckBox checkBox = this.checkBox;
        TextView textView = this.textView;
        switch (kind) {
            case 0: {
                ListEntryAdapter adapter = (ListEntryAdapter) this.adapter;
                // The new state is the inverse of the current one: a checked box becomes unchecked
                // and dark_grey, and an unchecked one becomes checked and blue_normal.
                if (checkBox.isChecked()) {
                    // setChecked notifies any OnCheckedChangeListener set on the box, so a
                    // NumberCheckChangeListener attached there also updates the picker's flags;
                    // this method itself writes no flag.
                    checkBox.setChecked(false);
                    textView.setTextColor(((Blocklist_Contact_Activity) adapter.data).getResources().getColor(R.color.dark_grey));
                } else {
                    checkBox.setChecked(true);
                    textView.setTextColor(((Blocklist_Contact_Activity) adapter.data).getResources().getColor(R.color.blue_normal));
                }
                break;
            }
            default: {
                ListEntryAdapter adapter = (ListEntryAdapter) this.adapter;
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    textView.setTextColor(((Whitelist_Contact_Activity) adapter.data).getResources().getColor(R.color.dark_grey));
                } else {
                    checkBox.setChecked(true);
                    textView.setTextColor(((Whitelist_Contact_Activity) adapter.data).getResources().getColor(R.color.blue_normal));
                }
                break;
            }
        }
    }
}
