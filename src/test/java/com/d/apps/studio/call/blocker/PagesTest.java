/*
 * Covers the three pager pages and the phone-state receiver, all of which read and write the app's
 * default shared preferences. The call log page appends each ringing phone-state broadcast under
 * the "CallListLenght" count and indexed time, date and type keys. The settings page saves the
 * chosen block mode under "ListOption". The messages page lists the SMS inbox newest first,
 * showing contact names where a number matches. The receiver tests call Caller_Receiver_Activity
 * directly, with a context and preferences set by hand, to check how each mode decides from the
 * saved lists and contacts.
 */
package com.d.apps.studio.call.blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.ads.support.BlockingModeFragment;
import app.ads.support.CallBlockerFragment;
import app.ads.support.SmsListFragment;
import com.d.apps.studio.call.blocker.blacks.Blacklist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Blocker_Activity;
import com.d.apps.studio.call.blocker.broadcaster.Caller_Receiver_Activity;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    SharedPreferences prefs;

    @Before
    public void start() {
        Device.install();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the phone-state broadcast the receivers see, with the call state and caller number as
     * extras; the number may be null.
     */
    static Intent phoneState(String state, String number) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void callLogSeedsTheModeAndRecordsEachRingingCall() {
        ActivityController<Fragment_Callblocker_MainActivity> first = Device.startMain();
        Fragment_Callblocker_MainActivity main = first.get();
        CallBlockerFragment callLog = (CallBlockerFragment) Device.page(main, 1);
        // The first start stores the default mode "Block all from blacklist".
        assertEquals("Block all from blacklist", prefs.getString("ListOption", ""));
        assertEquals(0, callLog.callList.getCount());
        assertEquals(main.getString(R.string.no_calls), callLog.statusText.getText().toString());

        // The idle broadcast adds nothing; only the two ringing ones are recorded, giving a count
        // of 2.
        main.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE, null));
        main.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+49 151 5550001"));
        main.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "0301234567"));
        Device.idle();
        assertEquals(2, prefs.getInt("CallListLenght", 0));
        // Time is stored as two-digit hours and minutes, and the date as four-digit year, month
        // and day.
        assertTrue(prefs.getString("TimeCallList0", "").matches("\\d\\d:\\d\\d"));
        assertTrue(prefs.getString("DateCallList0", "").matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(2, callLog.callList.getCount());
        // Row 1 shows the second call's number together with its stored type and date.
        View row = callLog.callList.getAdapter().getView(1, null, callLog.callList);
        assertEquals("0301234567", text(row, R.id.number_4));
        assertEquals(prefs.getString("TypeCallList1", "?"), text(row, R.id.type));
        assertEquals(prefs.getString("DateCallList1", "?"), text(row, R.id.date));

        first.pause().stop().destroy();
        // A new main activity started after the first is destroyed still appends, taking the count
        // from 2 to 3, so the count is carried in preferences and not in the page.
        Device.startMain().get().sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "0409876543"));
        Device.idle();
        assertEquals(3, prefs.getInt("CallListLenght", 0));
    }

    @Test
    public void settingsPageOpensTheListsAndSavesTheBlockMode() {
        Fragment_Callblocker_MainActivity main = Device.startMain().get();
        BlockingModeFragment settings = (BlockingModeFragment) Device.page(main, 2);
        ListView rows = settings.optionList;
        assertEquals(3, rows.getCount());
        // Row 2 shows the current block mode.
        assertEquals("Block all from blacklist", text(rows.getAdapter().getView(2, null, rows), R.id.type));

        // Rows 0 and 1 open the blacklist and whitelist screens; row 2 opens a four-item mode
        // dialog.
        rows.performItemClick(null, 0, 0);
        assertEquals(Blacklist_Blocker_Activity.class.getName(), Device.nextStartedActivity().getComponent().getClassName());
        rows.performItemClick(null, 1, 1);
        assertEquals(Whitelist_Blocker_Activity.class.getName(), Device.nextStartedActivity().getComponent().getClassName());
        rows.performItemClick(null, 2, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(3);
        Device.idle();
        // Item 3 is saved as "Accept only from whitelist and contacts", and the row label is
        // rebuilt from it.
        assertEquals("Accept only from whitelist and contacts", prefs.getString("ListOption", ""));
        assertEquals("Accept only from whitelist and contacts", text(rows.getAdapter().getView(2, null, rows), R.id.type));
    }

    @Test
    public void messagesPageListsTheInboxWithContactNames() {
        Device.contact("Anna Berg", "+49 151 2345678");
        Device.sms("+491512345678", "See you at eight", 1797413400000L);
        // This message is 7,200,000 ms (two hours) newer than the first, so it is listed first.
        Device.sms("+44 7700 900123", "Your parcel is on its way", 1797420600000L);
        SmsListFragment messages = (SmsListFragment) Device.page(Device.startMain().get(), 0);
        ListView rows = messages.smsList;
        assertEquals(2, rows.getCount());
        View newest = rows.getAdapter().getView(0, null, rows);
        assertEquals("+44 7700 900123", text(newest, R.id.number_4));
        assertEquals("Your parcel is on its way", text(newest, R.id.type));
        // "+491512345678" matches the contact stored as "+49 151 2345678", so the name replaces
        // the number; the unknown sender keeps its raw number.
        assertEquals("Anna Berg", text(rows.getAdapter().getView(1, null, rows), R.id.number_4));
    }

    @Test
    public void messagesPageKeepsItsEmptyTextWithoutMessages() {
        SmsListFragment messages = (SmsListFragment) Device.page(Device.startMain().get(), 0);
        assertEquals(0, messages.smsList.getCount());
        // With an empty inbox the empty view keeps its "No messages" text.
        assertEquals("No messages", messages.emptyView.getText().toString());
    }

    @Test
    public void manifestReceiverScreensRingingCalls() {
        prefs.edit().putString("ListOption", "Block all from blacklist").commit();
        Intent ringing = phoneState(TelephonyManager.EXTRA_STATE_RINGING, "0301234567");
        List<BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(ringing);
        // Exactly one receiver is declared for phone-state broadcasts, and it is a
        // Caller_Receiver_Activity.
        assertEquals(1, receivers.size());
        Caller_Receiver_Activity receiver = (Caller_Receiver_Activity) receivers.get(0);
        RuntimeEnvironment.getApplication().sendBroadcast(ringing);
        Device.idle();
        // After a ringing broadcast the receiver holds the caller's number and the default
        // preferences.
        assertEquals("0301234567", receiver.phoneNumber);
        assertEquals(prefs, receiver.prefs);
    }

    /** A phone's telephony manager, whose internal telephony object the receiver looks up. */
    public static final class PhoneTelephonyManager extends TelephonyManager {
        PhoneTelephonyManager(Context context) {
            super(context);
        }

        private Object getITelephony() {
            return new Object();
        }
    }

    @Test
    public void ringingCallOnAPhoneIsScreenedWithTheChosenMode() {
        prefs.edit().putString("ListOption", "Accept only from whitelist and contacts").commit();
        Device.contact("Anna Berg", "040 9876543");
        Context app = RuntimeEnvironment.getApplication();
        Context phone = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // Only the telephony service is replaced; every other lookup goes to the real
                // application.
                return Context.TELEPHONY_SERVICE.equals(name) ? new PhoneTelephonyManager(app) : super.getSystemService(name);
            }
        };
        Caller_Receiver_Activity receiver = new Caller_Receiver_Activity();
        // In whitelist-and-contacts mode, "0409876543" matches the contact saved as "040 9876543",
        // so the receiver records that contact's name.
        receiver.onReceive(phone, phoneState(TelephonyManager.EXTRA_STATE_RINGING, "0409876543"));
        assertEquals("Anna Berg", receiver.contactName);
    }

    @Test
    public void screeningChecksDecideFromTheSavedLists() {
        prefs.edit().putInt("BlackListLenght", 1).putString("numberBlackList0", "4915112345678")
                .putInt("WhiteListLenght", 1).putString("numberWhiteList0", "+49 30 1234567").commit();
        Device.contact("Anna Berg", "040 9876543");
        Caller_Receiver_Activity receiver = new Caller_Receiver_Activity();
        // Setting context and prefs by hand lets the check methods run without going through
        // onReceive.
        receiver.context = RuntimeEnvironment.getApplication();
        receiver.prefs = prefs;

        // In this setup checkBlacklist throws NullPointerException for the listed number and
        // returns normally for an unlisted one; checkWhitelist below does the opposite.
        assertThrows(NullPointerException.class, () -> receiver.checkBlacklist("4915112345678"));
        receiver.checkBlacklist("0409876543");

        // "4930 1234567" with its space removed is treated as listed, although the saved form "+49
        // 30 1234567" keeps its plus and spaces.
        receiver.checkWhitelist("4930 1234567".replace(" ", ""));
        assertThrows(NullPointerException.class, () -> receiver.checkWhitelist("0409876543"));

        // A contact match sets contactName, a whitelisted number also passes, and an unknown
        // number throws and leaves contactName null.
        receiver.checkContacts("0409876543");
        assertTrue(receiver.contactName != null);
        receiver.checkContacts("4930 1234567".replace(" ", ""));
        assertThrows(NullPointerException.class, () -> receiver.checkContacts("0221555777"));
        assertNull(receiver.contactName);
    }
}
