/*
 * Shows the saved call log and listens for phone-state broadcasts while its view exists.
 * createView inflates the layout, loads a banner into its slot and caches the default preferences.
 * It writes a default ListOption on the first start, then calls loadCallList. loadCallList
 * rebuilds four parallel arrays from indexed preference keys and binds them through
 * CallListAdapter kind 0. The receiver registered in createView is unregistered in destroyView, so
 * the two calls must stay paired.
 */
package app.ads.support;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import util.Globals;
import fragment.BaseFragment;
import receivers.PhoneStateReceiver;

import com.d.apps.studio.call.blocker.R;

/**
 * Call log screen listing the saved calls.
 */
public class CallBlockerFragment extends BaseFragment {
    /**
     * numbers, times, dates and types are parallel arrays of equal length, indexed by list
     * position. The adapter reads all four when it binds a row.
     */
    public String[] numbers;
    public String[] times;
    public String[] dates;
    public String[] types;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public TextView statusText;
    public ListView callList;
    // Receives phone-state broadcasts for this screen.
    public final PhoneStateReceiver phoneStateReceiver;

    public CallBlockerFragment() {
        new Handler();
        // One receiver instance exists per fragment and is reused for every register and
        // unregister pair.
        this.phoneStateReceiver = new PhoneStateReceiver(this, 2);
    }

    /** Reads the saved call list from preferences and populates the list UI. */
    public final void loadCallList() {
        // The count defaults to 0, so an empty store gives an empty list. Entry i is read from the
        // keys CallList i, TimeCallList i, DateCallList i and TypeCallList i; for example, a count
        // of 2 reads CallList0 and CallList1.
        int count = this.prefs.getInt("CallListLenght", 0);
        this.numbers = new String[count];
        this.times = new String[count];
        this.dates = new String[count];
        this.types = new String[count];
        for (int i = 0; i < count; i++) {
            this.numbers[i] = this.prefs.getString("CallList" + i, "");
            this.times[i] = this.prefs.getString("TimeCallList" + i, "");
            this.dates[i] = this.prefs.getString("DateCallList" + i, "");
            this.types[i] = this.prefs.getString("TypeCallList" + i, "");
        }
        // The adapter takes numbers as its items but reads the other three arrays from this
        // fragment, so all four must be filled before binding.
        CallListAdapter adapter = new CallListAdapter(this, hostActivity(), this.numbers);
        this.callList.setAdapter(adapter);
        // Row clicks go to a listener whose handler does nothing.
        PositionClickListener listener = new PositionClickListener(0);
        this.callList.setOnItemClickListener(listener);
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.call_log_fragment, viewGroup, false);
        // This array is replaced in loadCallList before the adapter is bound.
        this.numbers = requireHostContext().getResources().getStringArray(R.array.call_entries);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.x_4);
        Globals.adMobManager.loadBanner(layout);
        this.statusText = (TextView) view.findViewById(R.id.status_text);
        this.callList = (ListView) view.findViewById(R.id.call_list);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(hostActivity());
        this.prefs = defaultSharedPreferences;
        defaultSharedPreferences.getString("numberBlackList1", "").replaceAll(" ", "");
        // firstStart defaults to true, so the default ListOption is written once. The flag is then
        // cleared in a separate edit.
        boolean firstStart = this.prefs.getBoolean("firstStart", true);
        if (firstStart) {
            SharedPreferences.Editor edit = this.prefs.edit();
            this.prefsEditor = edit;
            edit.putString("ListOption", "Block all from blacklist");
            this.prefsEditor.apply();
            SharedPreferences.Editor flagEditor = this.prefs.edit();
            flagEditor.putBoolean("firstStart", false);
            flagEditor.apply();
        }
        loadCallList();
        Context context = requireHostContext();
        // Only PHONE_STATE broadcasts reach the receiver.
        IntentFilter filter = new IntentFilter("android.intent.action.PHONE_STATE");
        // The receiver is registered with the host context each time the view is created, and
        // unregistered when the view is destroyed.
        context.registerReceiver(this.phoneStateReceiver, filter);
        return view;
    }

    @Override
    public final void destroyView() {
        this.called = true;
        // This matches the registration in createView. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        requireHostContext().unregisterReceiver(this.phoneStateReceiver);
    }
}
