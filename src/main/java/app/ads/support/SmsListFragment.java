/*
 * Reuses the call log layout and queries the inbox once, when the view is created. Each row is
 * copied into four parallel arrays, where index i is the same message in all of them. Only the
 * numbers go to CallListAdapter directly; the times, dates and bodies stay in this fragment's
 * fields. The list changes only when loadMessages runs again.
 */
package app.ads.support;

import android.database.Cursor;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import fragment.BaseFragment;

import com.d.apps.studio.call.blocker.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Messages page listing the received messages, newest first.
 */
public final class SmsListFragment extends BaseFragment {
    public String[] smsNumbers;
    public String[] smsContents;
    public String[] smsTimes;
    public String[] smsDates;
    public TextView emptyView;
    public ListView smsList;

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The call log page's layout: its status text serves as the empty text.
        View view = layoutInflater.inflate(R.layout.call_log_fragment, viewGroup, false);
        emptyView = (TextView) view.findViewById(R.id.status_text);
        emptyView.setText(R.string.no_messages);
        smsList = (ListView) view.findViewById(R.id.call_list);
        loadMessages();
        return view;
    }

    public final void loadMessages() {
        // The projection order fixes the column indices used below: 0 is address, 1 is body and 2
        // is date. "date DESC" puts the newest message at index 0.
        Cursor cursor = hostActivity().getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, new String[]{"address", "body", "date"}, null, null, "date DESC");
        int count = cursor.getCount();
        smsNumbers = new String[count];
        smsContents = new String[count];
        smsTimes = new String[count];
        smsDates = new String[count];
        for (int i = 0; i < count; i++) {
            cursor.moveToPosition(i);
            // The date column holds milliseconds since the epoch, which is what Date expects.
            Date date = new Date(cursor.getLong(2));
            smsNumbers[i] = cursor.getString(0);
            smsContents[i] = cursor.getString(1);
            // HH:mm is a 24-hour format, so a message at 9:05 in the evening shows as 21:05.
            smsTimes[i] = new SimpleDateFormat("HH:mm").format(date);
            smsDates[i] = new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
        cursor.close();
        smsList.setAdapter(new CallListAdapter(this, hostActivity(), smsNumbers));
    }
}
