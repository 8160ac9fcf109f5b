/*
 * Builds the rows for four list screens, with mode choosing the row layout and what data holds.
 * Modes 0 and 2 are set by the three-argument constructors and show stored blacklist or whitelist
 * entries, taking titles from labels and subtitles from a parallel String array in data. Mode 1
 * and any other value come from the four-argument constructor. Those modes show a contact picker
 * row whose checkbox and title color mirror the owner activity's flags, and they wire tap and
 * check listeners that receive this adapter.
 */
package app.blocker.listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.d.apps.studio.call.blocker.blacks.Blacklist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Blocklist_Contact_Activity;
import com.d.apps.studio.call.blocker.blacks.R;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Contact_Activity;

public final class ListEntryAdapter extends ArrayAdapter {
    public final int mode;
    /**
     * Holds either a String array of subtitles (modes 0 and 2) or the contact activity that owns
     * flags (picker modes). getView casts it by mode, so a mismatch throws a ClassCastException.
     */
    public final Object data;
    public final Activity activity;
    /**
     * Holds the row titles. position indexes labels, the subtitle array and flags alike, so the
     * other two must be at least as long as labels.
     */
    public final String[] labels;

    /**
     * Used for the picker modes. owner is stored as data and must be the contact activity whose
     * flags back the checkboxes.
     */
    public ListEntryAdapter(Activity owner, Activity activity, String[] labels, int mode) {
        // The ArrayAdapter is given labels, so its count, and thus the positions getView receives,
        // follow labels.
        super(activity, R.layout.contact_row, labels);
        this.mode = mode;
        this.data = owner;
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0: {
                View row = this.activity.getLayoutInflater().inflate(R.layout.blacklist_row, null, true);
                TextView titleView = (TextView) row.findViewById(R.id.row_title);
                TextView subtitleView = (TextView) row.findViewById(R.id.row_subtitle);
                titleView.setText(this.labels[position]);
                subtitleView.setText(((String[]) this.data)[position]);
                return row;
            }
            case 1: {
                View row = this.activity.getLayoutInflater().inflate(R.layout.contact_row, null, true);
                TextView titleView = (TextView) row.findViewById(R.id.row_title);
                CheckBox checkBox = (CheckBox) row.findViewById(R.id.row_check);
                Blocklist_Contact_Activity owner = (Blocklist_Contact_Activity) this.data;
                // A flags value of 0 means unchecked. Any other value shows the row
                // checked with the second color.
                if (owner.flags[position] == 0) {
                    checkBox.setChecked(false);
                    titleView.setTextColor(owner.getResources().getColor(R.color.dark_grey));
                } else {
                    checkBox.setChecked(true);
                    titleView.setTextColor(owner.getResources().getColor(R.color.blue_normal));
                }
                // Both listeners get this adapter and the title, and position or the checkbox,
                // with 0 marking the blacklist picker. The whitelist branch below passes 1
                // instead.
                titleView.setOnClickListener(new ToggleCheckClickListener(this, checkBox, titleView, 0));
                checkBox.setOnCheckedChangeListener(new NumberCheckChangeListener(this, position, titleView, 0));
                titleView.setText("   " + this.labels[position]);
                return row;
            }
            case 2: {
                View row = this.activity.getLayoutInflater().inflate(R.layout.whitelist_row, null, true);
                TextView titleView = (TextView) row.findViewById(R.id.row_title);
                TextView subtitleView = (TextView) row.findViewById(R.id.row_subtitle);
                titleView.setText(this.labels[position]);
                subtitleView.setText(((String[]) this.data)[position]);
                return row;
            }
            default: {
                View row = this.activity.getLayoutInflater().inflate(R.layout.contact_row, null, true);
                TextView titleView = (TextView) row.findViewById(R.id.row_title);
                CheckBox checkBox = (CheckBox) row.findViewById(R.id.row_check);
                // Any mode other than 0, 1 or 2 lands here, and it needs data to be a
                // Whitelist_Contact_Activity.
                Whitelist_Contact_Activity owner = (Whitelist_Contact_Activity) this.data;
                if (owner.flags[position] == 0) {
                    checkBox.setChecked(false);
                    titleView.setTextColor(owner.getResources().getColor(R.color.dark_grey));
                } else {
                    checkBox.setChecked(true);
                    titleView.setTextColor(owner.getResources().getColor(R.color.blue_normal));
                }
                titleView.setOnClickListener(new ToggleCheckClickListener(this, checkBox, titleView, 1));
                checkBox.setOnCheckedChangeListener(new NumberCheckChangeListener(this, position, titleView, 1));
                titleView.setText("   " + this.labels[position]);
                return row;
            }
        }
    }

    public ListEntryAdapter(Whitelist_Blocker_Activity activity, String[] labels, String[] data) {
        super(activity, R.layout.whitelist_row, labels);
        // Mode 2 is fixed here so that getView uses whitelist_row with data as the subtitle array.
        this.mode = 2;
        this.activity = activity;
        this.labels = labels;
        this.data = data;
    }

    public ListEntryAdapter(Blacklist_Blocker_Activity activity, String[] labels, String[] data) {
        super(activity, R.layout.blacklist_row, labels);
        // Mode 0 pairs labels with data as subtitles in blacklist_row.
        this.mode = 0;
        this.activity = activity;
        this.labels = labels;
        this.data = data;
    }
}
