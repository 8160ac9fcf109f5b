/*
 * Lists every phone-number row from the device contacts, sorted by display name regardless of
 * case, so entries can be picked for the whitelist. It mirrors the blacklist picker, except that
 * the adapter gets mode code 3, the row click code is 5 and the buttons go to
 * WhitelistContactClickListener with codes 0, 1 and 2. onCreate fills parallel names, numbers and
 * flags arrays with one slot per row, and each flag starts at 0. Back press requests an
 * interstitial, then starts Blacklist_Blocker_Activity and closes this screen.
 */
package com.d.apps.studio.call.blocker.blacks;

import util.Globals;

import app.ads.support.PositionClickListener;

import app.blocker.listeners.ListEntryAdapter;
import app.blocker.listeners.WhitelistContactClickListener;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.ListView;

import com.d.apps.studio.call.blocker.R;

import handlers.BackAdCallback;

public class Whitelist_Contact_Activity extends Activity {

    public ListView listView;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public String[] names, numbers;
    public int[] flags;
    public Button clearButton, addButton;
    /**
     * Index of the next slot while the rows are read, and the number of rows read once the loop
     * ends.
     */
    public int count = 0;
    public boolean onWhitelist = false;
    public boolean onBlacklist = false;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onBackPressed() {
    	

		Globals.interstitialAdLoader.loadAd();


		Globals.interstitialAdLoader.loadAdWithListener(new BackAdCallback());
		
        Intent intent = new Intent(this, Blacklist_Blocker_Activity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        setContentView(R.layout.activity_contacts);
        ListEntryAdapter listEntryAdapter = null;
        Cursor cursor = null;
        try {
            // The selection keeps only rows with a phone number. Sorting on UPPER of the display
            // name makes "anna" and "Anna" sort together.
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " = 1", null, "UPPER(" + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + ") ASC");
            names = new String[cursor.getCount()];
            numbers = new String[cursor.getCount()];
            flags = new int[cursor.getCount()];

            int contactId = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            int nameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int contactPhotoId = cursor.getColumnIndex("photo_id");
            // On an empty result moveToFirst is false, but the do body still runs once. Reading
            // the row then throws, the catch prints the error, and the arrays stay at length 0.
            cursor.moveToFirst();
            do {
                String contact_id = cursor.getString(contactId);
                String name = cursor.getString(nameColumn);

                flags[count] = 0;
                names[count] = cursor.getString(nameColumn);
                numbers[count] = cursor.getString(numberColumn);
                count++;
            } while (cursor.moveToNext());
            listEntryAdapter = new ListEntryAdapter(this, this, names, 3);
            listView = (ListView) findViewById(R.id.listView);
            listView.setAdapter(listEntryAdapter);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // The cursor is closed whether the loop finished or threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        // The list is set up a second time outside the try, so the buttons and row clicks are
        // wired even after a read failure. Slots that were not reached stay null.
        listEntryAdapter = new ListEntryAdapter(this, this, names, 3);
        listView = (ListView) findViewById(R.id.listView);
        addButton = (Button) findViewById(R.id.addContactsButton);
        clearButton = (Button) findViewById(R.id.clearContactsButton);
        Button selectAllButton = (Button) findViewById(R.id.selectAllButton);
        selectAllButton.setOnClickListener(new WhitelistContactClickListener(this, 0));
        listView.setAdapter(listEntryAdapter);
        listView.setOnItemClickListener(new PositionClickListener(5));
        addButton.setOnClickListener(new WhitelistContactClickListener(this, 1));
        clearButton.setOnClickListener(new WhitelistContactClickListener(this, 2));
    }

}
