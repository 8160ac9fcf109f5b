/*
 * On each ringing broadcast, appends one entry to the call list kept in the fragment's
 * preferences, as five keys that share one index. It then has the fragment reload its list. It
 * writes through fragment.prefs, so that field must be set while the receiver is registered.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import app.ads.support.CallBlockerFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adds each ringing call to the saved call list while the call log page is up, then reloads it.
 */
public final class PhoneStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final CallBlockerFragment fragment;

    public PhoneStateReceiver(CallBlockerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // Offhook and idle broadcasts are ignored, as is a ringing one with no number, so nothing
        // is written for them.
        if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE)) || number == null) {
            return;
        }
        Date now = new Date();
        // Appended at the old length, under the keys that CallBlockerFragment.loadCallList reads.
        int index = fragment.prefs.getInt("CallListLenght", 0);
        fragment.prefs.edit()
                .putInt("CallListLenght", index + 1)
                .putString("CallList" + index, number)
                .putString("TimeCallList" + index, new SimpleDateFormat("HH:mm").format(now))
                .putString("DateCallList" + index, new SimpleDateFormat("yyyy-MM-dd").format(now))
                .putString("TypeCallList" + index, "Incoming call")
                .apply();
        fragment.loadCallList();
    }
}
