/*
 * Shows the whitelist stored in the default SharedPreferences under "WhiteListLenght",
 * "WhiteList"+i for names and "numberWhiteList"+i for numbers. Those number keys are the ones the
 * call receiver reads for whitelist checks. loadWhitelist rebuilds the arrays and a new adapter on
 * create and on each resume, so entries added elsewhere appear when the user returns. The banner
 * comes from Globals.adMobManager, and back press only finishes the screen, with no interstitial.
 */
package com.d.apps.studio.call.blocker.blacks;

import util.Globals;

import app.ads.support.ListLongClickListener;
import app.ads.support.PositionClickListener;

import app.blocker.listeners.ListEntryAdapter;
import app.blocker.listeners.WhitelistMenuClickListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.d.apps.studio.call.blocker.R;

public class Whitelist_Blocker_Activity extends Activity {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Intent intent;
    public Button clearButton, addButton;
    /**
     * Parallel arrays sized to count: names[i] and numbers[i] belong to the same stored entry.
     */
    public String[] names, numbers;
    public int count = 0;
    public ListView listView;
    public ProgressDialog progressDialog;

    @Override
    public final void onBackPressed() {
       this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        setContentView(R.layout.acitivity_whitelist);

		LinearLayout adMobLayout = (LinearLayout) findViewById(R.id.adMobLayout);
		Globals.adMobManager.loadBanner(adMobLayout);

        addButton = (Button) findViewById(R.id.addButton);
        clearButton = (Button) findViewById(R.id.clearButton);

        // One listener class serves both buttons, and the code 0 or 1 selects add or clear
        // handling.
        addButton.setOnClickListener(new WhitelistMenuClickListener(this, 0));
        clearButton.setOnClickListener(new WhitelistMenuClickListener(this, 1));

        loadWhitelist();
    }

    public final void loadWhitelist() {
        // With no stored count the arrays are empty and the list shows nothing. Missing indexed
        // keys become "".
        count = prefs.getInt("WhiteListLenght", 0);
        names = new String[count];
        numbers = new String[count];
        ListEntryAdapter listEntryAdapter;

        for (int i = 0; i < count; i++) {
            names[i] = prefs.getString("WhiteList" + i, "");
            numbers[i] = prefs.getString("numberWhiteList" + i, "");
        }
        listEntryAdapter = new ListEntryAdapter(this, names, numbers);
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(listEntryAdapter);
        // The row click code 4 and long-click code 2 differ from the blacklist screen's 2 and 1,
        // so the shared listener classes can tell the two lists apart.
        listView.setOnItemClickListener(new PositionClickListener(4));
        listView.setOnItemLongClickListener(new ListLongClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadWhitelist();
    }

}
