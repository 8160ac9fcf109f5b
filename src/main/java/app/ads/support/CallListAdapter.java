/*
 * One adapter class serves three list screens. The kind set by each constructor chooses the owner
 * fragment and row layout: 0 for the call log, 1 for the blocking options, 2 for the message list.
 * Every kind reports items.length rows and uses the position as both item and id. getView reuses a
 * row's view holder from its tag. Depending on kind, it pulls the extra columns from the owner's
 * parallel arrays or from its preferences. Kind 2 also looks each number up in the contacts
 * provider to show a stored name.
 */
package app.ads.support;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fragment.BaseFragment;

import com.d.apps.studio.call.blocker.R;

/**
 * List adapter binding rows from parallel string arrays for the call blocker screens.
 */
public final class CallListAdapter extends BaseAdapter {
    /**
     * Held as the base type and cast back in getView according to kind, so kind and owner type
     * must match.
     */
    public final BaseFragment owner;
    public final LayoutInflater inflater;
    /**
     * Row labels. Their length is the row count, so the owner's parallel arrays must be at least
     * this long.
     */
    public final String[] items;
    // Selects which owner fragment and row layout this adapter serves.
    public final int kind;

    /** List adapter kind 0 — the call log. */
    public CallListAdapter(CallBlockerFragment fragment, com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity context, String[] items) {
        this.kind = 0;
        this.owner = fragment;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /** List adapter kind 1 — the two-text list of blocking options. */
    public CallListAdapter(BlockingModeFragment fragment, com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity context, String[] items) {
        this.kind = 1;
        this.owner = fragment;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /** List adapter kind 2 — the message list. */
    public CallListAdapter(SmsListFragment fragment, com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity context, String[] items) {
        this.kind = 2;
        this.owner = fragment;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /** Returns the number of rows to show. */
    @Override // android.widget.Adapter
    public final int getCount() {
        switch (kind) {
            case 0: {
                // Every kind counts rows the same way; an empty array gives an empty list.
                return items.length;
            }
            case 1: {
                return items.length;
            }
            default: {
                return items.length;
            }
        }
    }

    /**
     * Returns the adapter item at the given position.
     *
     * @param position the position of the item within the adapter's data set
     */
    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        switch (kind) {
            case 0: {
                // Returns the boxed position, not the string at that position.
                return position;
            }
            case 1: {
                return position;
            }
            default: {
                return position;
            }
        }
    }

    /**
     * Returns the row id for an adapter position.
     */
    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        switch (kind) {
            case 0: {
                // Ids equal positions; for example, row 3 has id 3.
                return position;
            }
            case 1: {
                return position;
            }
            default: {
                return position;
            }
        }
    }

    /** Builds the row view for an adapter position. */
    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        switch (kind) {
            case 0: {
                CallLogViewHolder viewHolder;
                // A new row is inflated, and its holder stored as the tag, only when no recycled
                // view is passed in. A recycled view reuses the holder it already carries.
                if (view == null) {
                    view = this.inflater.inflate(R.layout.call_row, viewGroup, false);
                    viewHolder = new CallLogViewHolder();
                    viewHolder.numberView = (TextView) view.findViewById(R.id.number_4);
                    viewHolder.typeView = (TextView) view.findViewById(R.id.type);
                    viewHolder.timeView = (TextView) view.findViewById(R.id.time);
                    viewHolder.dateView = (TextView) view.findViewById(R.id.date);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (CallLogViewHolder) view.getTag();
                }
                viewHolder.numberView.setText(this.items[position]);
                CallBlockerFragment callLog = (CallBlockerFragment) this.owner;
                // Type, time and date come from the owner's arrays at the same position as the
                // number.
                viewHolder.typeView.setText(callLog.types[position]);
                viewHolder.timeView.setText(callLog.times[position]);
                viewHolder.dateView.setText(callLog.dates[position]);
                // Binding any row clears the fragment's status text.
                callLog.statusText.setText("");
                return view;
            }
            case 1: {
                TwoTextHolder optionHolder;
                if (view == null) {
                    view = this.inflater.inflate(R.layout.option_row, viewGroup, false);
                    optionHolder = new TwoTextHolder();
                    optionHolder.titleView = (TextView) view.findViewById(R.id.number_4);
                    optionHolder.subtitleView = (TextView) view.findViewById(R.id.type);
                    ImageView imageView = (ImageView) view.findViewById(R.id.arrow);
                    view.setTag(optionHolder);
                } else {
                    optionHolder = (TwoTextHolder) view.getTag();
                }
                optionHolder.titleView.setText(this.items[position]);
                // Only row 2 shows a subtitle: the stored ListOption, or the fragment's listOption
                // field when none is saved. Every other row gets an empty subtitle, which also
                // clears text left over in a recycled view.
                if (position == 2) {
                    BlockingModeFragment modeSettings = (BlockingModeFragment) this.owner;
                    optionHolder.subtitleView.setText(modeSettings.prefs.getString("ListOption", modeSettings.listOption));
                } else {
                    optionHolder.subtitleView.setText("");
                }
                return view;
            }
            default: {
                FourTextHolder messageHolder;
                if (view == null) {
                    view = this.inflater.inflate(R.layout.message_row, viewGroup, false);
                    messageHolder = new FourTextHolder();
                    messageHolder.titleView = (TextView) view.findViewById(R.id.number_4);
                    messageHolder.subtitleView = (TextView) view.findViewById(R.id.type);
                    messageHolder.detailView = (TextView) view.findViewById(R.id.date);
                    messageHolder.dateView = (TextView) view.findViewById(R.id.time);
                    view.setTag(messageHolder);
                } else {
                    messageHolder = (FourTextHolder) view.getTag();
                }
                SmsListFragment smsList = (SmsListFragment) this.owner;
                // Each bind queries the contacts provider on the calling thread. The number has
                // its spaces stripped and is URI-encoded first; for example, "555 0100" is looked
                // up as "5550100".
                ContentResolver contentResolver = smsList.hostActivity().getContentResolver();
                Uri uri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
                // Shows the contact name for the number when one is stored.
                Cursor cursor = contentResolver.query(Uri.withAppendedPath(uri, Uri.encode(items[position].replaceAll(" ", ""))), new String[]{"display_name"}, null, null, null);
                // moveToFirst returns false when no contact matches. contactName then stays null
                // and the raw number is shown.
                String contactName = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("display_name")) : null;
                // The cursor is closed only after the name has been read into contactName.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                if (contactName != null) {
                    messageHolder.titleView.setText(contactName);
                } else {
                    messageHolder.titleView.setText(items[position]);
                }
                // Content, time and date come from the SmsListFragment arrays at the same
                // position.
                messageHolder.subtitleView.setText(smsList.smsContents[position]);
                messageHolder.detailView.setText(smsList.smsTimes[position]);
                messageHolder.dateView.setText(smsList.smsDates[position]);
                // Binding any row clears the fragment's empty-state text.
                smsList.emptyView.setText("");
                return view;
            }
        }
    }
}
