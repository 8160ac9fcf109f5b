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
    public final BaseFragment owner;
    public final LayoutInflater inflater;
    /**
     * Its length is the row count for every kind. The owner's parallel arrays must be at least
     * this long, or getView goes out of bounds.
     */
    public final String[] items;
    // Selects which owner fragment and row layout this adapter serves.
    public final int kind;

    /** List adapter kind 0 — the call log. */
    public CallListAdapter(CallBlockerFragment fragment, com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity context, String[] items) {
        // Each kind fixes how getView casts owner, so the constructor used must match the fragment
        // type.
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
                // Every kind counts only items, so a null array throws here.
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
     * @param i the position of the item within the adapter's data set
     */
    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        switch (kind) {
            case 0: {
                // Returns the boxed position, not the string at that position.
                return i;
            }
            case 1: {
                return i;
            }
            default: {
                return i;
            }
        }
    }

    /**
     * Returns the row id for an adapter position.
     */
    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        switch (kind) {
            case 0: {
                // The position doubles as the id, so ids are not stable if the arrays are rebuilt
                // in a new order.
                return i;
            }
            case 1: {
                return i;
            }
            default: {
                return i;
            }
        }
    }

    /** Builds the row view for an adapter position. */
    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (kind) {
            case 0: {
                CallLogViewHolder viewHolder;
                if (view == null) {
                    // A recycled row is trusted to carry a CallLogViewHolder tag; this holds
                    // because each adapter instance inflates one layout.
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
                viewHolder.numberView.setText(this.items[i]);
                TextView textView = viewHolder.typeView;
                // Type, time and date come from the owner's arrays at the same index as the
                // number.
                CallBlockerFragment callActivity = (CallBlockerFragment) this.owner;
                textView.setText(callActivity.types[i]);
                viewHolder.timeView.setText(callActivity.times[i]);
                viewHolder.dateView.setText(callActivity.dates[i]);
                // Binding any row clears the status text, so it stays only while the list has no
                // rows.
                callActivity.statusText.setText("");
                return view;
            }
            case 1: {
                TwoTextHolder viewHolder2;
                if (view == null) {
                    view = this.inflater.inflate(R.layout.option_row, viewGroup, false);
                    viewHolder2 = new TwoTextHolder();
                    viewHolder2.titleView = (TextView) view.findViewById(R.id.number_4);
                    viewHolder2.subtitleView = (TextView) view.findViewById(R.id.type);
                    ImageView imageView = (ImageView) view.findViewById(R.id.arrow);
                    view.setTag(viewHolder2);
                } else {
                    viewHolder2 = (TwoTextHolder) view.getTag();
                }
                viewHolder2.titleView.setText(this.items[i]);
                // Only row 2 has a subtitle: the saved "ListOption", or the fragment's listOption
                // if none is saved. Row 2 is also the row that opens the block-mode dialog.
                if (i == 2) {
                    TextView textView2 = viewHolder2.subtitleView;
                    BlockingModeFragment modeSettings = (BlockingModeFragment) this.owner;
                    textView2.setText(modeSettings.prefs.getString("ListOption", modeSettings.listOption));
                } else {
                    // Other rows are cleared explicitly, because a recycled row may still hold row
                    // 2's subtitle.
                    viewHolder2.subtitleView.setText("");
                }
                return view;
            }
            default: {
                FourTextHolder viewHolder3;
                if (view == null) {
                    view = this.inflater.inflate(R.layout.message_row, viewGroup, false);
                    viewHolder3 = new FourTextHolder();
                    viewHolder3.titleView = (TextView) view.findViewById(R.id.number_4);
                    viewHolder3.subtitleView = (TextView) view.findViewById(R.id.type);
                    viewHolder3.detailView = (TextView) view.findViewById(R.id.date);
                    viewHolder3.dateView = (TextView) view.findViewById(R.id.time);
                    view.setTag(viewHolder3);
                } else {
                    viewHolder3 = (FourTextHolder) view.getTag();
                }
                SmsListFragment smsList = (SmsListFragment) this.owner;
                // A contact lookup runs on every bind, on the thread that draws the list.
                ContentResolver contentResolver = smsList.hostActivity().getContentResolver();
                Uri uri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
                String[] items = this.items;
                // Shows the contact name for the number when one is stored.
                Cursor query = contentResolver.query(Uri.withAppendedPath(uri, Uri.encode(items[i].replaceAll(" ", ""))), new String[]{"display_name"}, null, null, null);
                // Only the first matching contact's name is used.
                String string = query.moveToFirst() ? query.getString(query.getColumnIndex("display_name")) : null;
                if (!query.isClosed()) {
                    query.close();
                }
                if (string != null) {
                    viewHolder3.titleView.setText(string);
                } else {
                    // Without a match, the number is shown as stored, spaces included.
                    viewHolder3.titleView.setText(items[i]);
                }
                viewHolder3.subtitleView.setText(smsList.smsContents[i]);
                viewHolder3.detailView.setText(smsList.smsTimes[i]);
                viewHolder3.dateView.setText(smsList.smsDates[i]);
                // As with the call log, drawing a row clears the empty-state text.
                smsList.emptyView.setText("");
                return view;
            }
        }
    }
}
