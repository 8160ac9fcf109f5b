/*
 * Records a row's checked state for the contact pickers: when a row's checkbox changes, the
 * picker's flags array gets 1 or 0 at the row position and the row text is recolored. Kind 0
 * targets Blocklist_Contact_Activity, and any other kind targets Whitelist_Contact_Activity. Both
 * are reached through the ListEntryAdapter's data field, so the adapter passed in must be a
 * ListEntryAdapter holding the matching activity, or the casts throw ClassCastException.
 */
package app.blocker.listeners;

import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.d.apps.studio.call.blocker.blacks.Blocklist_Contact_Activity;
import com.d.apps.studio.call.blocker.blacks.R;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Contact_Activity;

public final class NumberCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ArrayAdapter adapter;
    /**
     * Index into the picker's flags array; it must be below flags.length.
     */
    public final int position;
    public final TextView textView;

    public NumberCheckChangeListener(ArrayAdapter adapter, int position, TextView textView, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.textView = textView;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TextView textView = this.textView;
        int position = this.position;
        // Checked rows are marked 1 and drawn in blue_normal, and unchecked rows are marked 0 and
        // drawn in dark_grey. WhitelistContactClickListener later acts only on rows whose flag is
        // 1.
        switch (kind) {
            case 0: {
                ListEntryAdapter adapter = (ListEntryAdapter) this.adapter;
                if (isChecked) {
                    Blocklist_Contact_Activity picker = (Blocklist_Contact_Activity) adapter.data;
                    int[] arr = picker.flags;
                    arr[position] = 1;
                    // Resources.getColor(int) is the deprecated form, hence the suppressed
                    // warning.
                    textView.setTextColor(picker.getResources().getColor(R.color.blue_normal));
                } else {
                    Blocklist_Contact_Activity picker = (Blocklist_Contact_Activity) adapter.data;
                    int[] arr = picker.flags;
                    arr[position] = 0;
                    textView.setTextColor(picker.getResources().getColor(R.color.dark_grey));
                }
                break;
            }
            default: {
                ListEntryAdapter adapter = (ListEntryAdapter) this.adapter;
                if (isChecked) {
                    Whitelist_Contact_Activity picker = (Whitelist_Contact_Activity) adapter.data;
                    int[] arr = picker.flags;
                    arr[position] = 1;
                    textView.setTextColor(picker.getResources().getColor(R.color.blue_normal));
                } else {
                    Whitelist_Contact_Activity picker = (Whitelist_Contact_Activity) adapter.data;
                    int[] arr = picker.flags;
                    arr[position] = 0;
                    textView.setTextColor(picker.getResources().getColor(R.color.dark_grey));
                }
                break;
            }
        }
    }
}
