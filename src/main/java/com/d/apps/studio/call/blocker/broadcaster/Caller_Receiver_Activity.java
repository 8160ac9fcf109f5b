/*
 * Reacts to phone-state broadcasts and, while a call is ringing, decides whether the caller passes
 * the mode stored under "ListOption". The checks read the same preference keys the list screens
 * write: "numberBlackList"+i, "numberWhiteList"+i and the two count keys. Each check trims the
 * incoming number to at most its last nine digits, then tests whether any stored number contains
 * it. checkContacts also accepts any number found in the device contacts. Rejection is signalled
 * by throwing, and onReceive catches every exception from the lookup and the checks and ignores
 * it.
 */
package com.d.apps.studio.call.blocker.broadcaster;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Caller_Receiver_Activity extends BroadcastReceiver {

    /**
     * Saved on each broadcast so checkContacts can reach the content resolver.
     */
    public Context context;
    /**
     * Set in onReceive before any check runs. The check methods read it, so they need onReceive to
     * have loaded it first.
     */
    public SharedPreferences prefs;
    public String phoneNumber, contactName = null;

    public Caller_Receiver_Activity() {
        super();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        if (action.equals("android.intent.action.PHONE_STATE")) {
            String extra = bundle.getString(TelephonyManager.EXTRA_STATE);
            // The idle and off-hook states are matched but do nothing; only the ringing state runs
            // the checks.
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(extra)) {

            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(extra)) {

            } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(extra)) {
                AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                final Calendar cal = Calendar.getInstance();
                String timeString = new SimpleDateFormat("HH:mm").format(cal.getTime());
                String myDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
                // The number comes from the intent's "incoming_number" extra and may be null, in
                // which case a check throws and the empty catch ends handling.
                phoneNumber = intent.getExtras().getString("incoming_number");
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Reflection looks up the private getITelephony method on the concrete
                    // telephony class. If it is missing or invoke fails, the catch is reached
                    // before any list check runs.
                    Class<?> c = Class.forName(tm.getClass().getName());
                    Method m = c.getDeclaredMethod("getITelephony");
                    m.setAccessible(true);
                    Object telephonyService = m.invoke(tm);

                    // An option containing "Accept all" skips every check.
                    if (!prefs.getString("ListOption", "").contains("Accept all")) {
                        if (prefs.getString("ListOption", "").contains("Block all from blacklist")) {
                            checkBlacklist(phoneNumber);
                        } else if ("Accept only from whitelist".equals(prefs.getString("ListOption", ""))) {
                            checkWhitelist(phoneNumber);
                        } else if (prefs.getString("ListOption", "").contains("Accept only from whitelist and contacts")) {
                            checkContacts(phoneNumber);

                        }
                    }
                } catch (Exception ex) {
                }
            }
        }
    }

    public final void checkBlacklist(String number) {
        String num = "";
        // strips the number down to its trailing digits
        try {
            // Each step takes zahl % 10 as the next digit to prepend, then divides zahl by 10. A
            // digit is taken while any remain, so at most nine digits survive. For example,
            // 4915112345678 becomes "112345678", and 100 stays "100". A number that cannot be
            // parsed is left unchanged.
            long zahl = Long.valueOf(number.toString());
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num += (int) (zahl - z);
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
            }
            number = num;
        } catch (Exception ex) {
        }

        // Stored entries are compared as saved, spaces included, by a substring test against the
        // trimmed number. For example, stored "004915112345678" contains "112345678" and blocks
        // that caller.
        int length = prefs.getInt("BlackListLenght", 0);
        for (int i = 0; i < length; i++) {
            if (prefs.getString("numberBlackList" + i, "").contains(number)) {
                // ending the call always fails; onReceive swallows the exception
                throw new NullPointerException();
            }
        }
    }

    public final void checkWhitelist(String number) {
        String num = "";
        // strips the number down to its trailing digits
        try {
            // The same nine-step trimming as in checkBlacklist: the last digit is taken first and
            // each later digit is prepended. An unparsable number keeps its original text.
            long zahl = Long.valueOf(number.toString());
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num += (int) (zahl - z);
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
            }
            number = num;
        } catch (Exception ex) {
        }

        int length = prefs.getInt("WhiteListLenght", 0);
        // The whole list is scanned without stopping early. One stored number containing the
        // trimmed number is enough to accept the call.
        boolean accept = false;
        for (int i = 0; i < length; i++) {
            String myString = prefs.getString("numberWhiteList" + i, "");
            // Spaces are removed before the match, so a saved "+49 151 12345678" becomes
            // "+4915112345678", which contains "112345678".
            myString = myString.replaceAll(" ", "");
            if (myString.toString().contains(number)) {
                accept = true;
            }
        }
        // Any caller not matched, including every caller when the whitelist is empty, reaches the
        // rejecting throw.
        if (!accept) {
            // ending the call always fails; onReceive swallows the exception
            throw new NullPointerException();
        }
    }

    public final void checkContacts(String number) {
        boolean accept = false;
        String num = "";
        // strips the number down to its trailing digits for the whitelist check
        try {
            // Only num is trimmed here, so the whitelist test uses up to nine trailing digits
            // while the contact lookup below uses the full incoming number.
            long zahl = Long.valueOf(number.toString());
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num += (int) (zahl - z);
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
                zahl = (long) (z / 10);
            }
            if (zahl > 0) {
                double m = zahl % 10;
                double z = zahl - m;
                num = (int) (zahl - z) + num;
            }
        } catch (Exception ex) {
            // If the number cannot be parsed as a long, the raw text is used unchanged for the
            // whitelist test.
            num = number;
        }
        int length = prefs.getInt("WhiteListLenght", 0);
        for (int i = 0; i < length; i++) {
            String myString = prefs.getString("numberWhiteList" + i, "");
            myString = myString.replaceAll(" ", "");
            if (myString.toString().contains(num)) {
                accept = true;
            }

        }
        ContentResolver cr = context.getContentResolver();
        // PhoneLookup matches the encoded full number against the phone numbers of the device
        // contacts.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = cr.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        // Cleared on every call so a name found for an earlier caller cannot accept this one.
        contactName = null;
        if (cursor.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // A number that matches a contact is accepted even when it is missing from the whitelist.
        // Either source alone is enough.
        if (contactName != null) {
          accept = true;
        }

        if (accept == false) {
            // ending the call always fails; onReceive swallows the exception
            throw new NullPointerException();
        }
    }
}
