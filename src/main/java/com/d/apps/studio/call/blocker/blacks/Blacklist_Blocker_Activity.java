/*
 * Shows the blacklist kept in the default SharedPreferences and connects the add and clear buttons
 * and the list rows to their listeners. Entries are stored as a count under "BlackListLenght",
 * with names under "BlackList"+i and numbers under "numberBlackList"+i. Those number keys are the
 * ones the call receiver reads. loadBlacklist rebuilds the arrays and a fresh adapter from these
 * keys on create and again on every resume, so edits made on other screens show up when the user
 * returns.
 */
package com.d.apps.studio.call.blocker.blacks;

import util.Globals;

import app.ads.support.InterstitialAdLoader;
import app.ads.support.ListLongClickListener;
import app.ads.support.PositionClickListener;

import app.blocker.listeners.BlockerMenuClickListener;
import app.blocker.listeners.ListEntryAdapter;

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
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import callbacks.CloseAdCallback;

public class Blacklist_Blocker_Activity extends Activity  {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Intent intent;
    public Button clearButton, addButton;
    /**
     * Parallel arrays: names[i] and numbers[i] describe the same entry, and loadBlacklist sizes
     * both to count.
     */
    public String[] names, numbers;
    public int count = 0;
    public ListView listView;
    public ProgressDialog progressDialog;

    @Override
    public final void onBackPressed() {
    	
		Globals.interstitialAdLoader.loadAd();

		Globals.interstitialAdLoader.loadAdWithListener(new CloseAdCallback(5));
		
        // The screen finishes right after the ad requests and starts no other activity.
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        setContentView(R.layout.acitivity_blacklist);

		LinearLayout adMobLayout = (LinearLayout) findViewById(R.id.adMobLayout);
		InterstitialAdLoader adsLoader = Globals.interstitialAdLoader;
		// The banner is built on the activity held by the shared loader, not on this one, and is
		// then placed inside adMobLayout.
		AdView adView = new AdView(adsLoader.activity, InterstitialAdLoader.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
		adMobLayout.addView(adView);
		adView.loadAd();

        addButton = (Button) findViewById(R.id.addButton);
        clearButton = (Button) findViewById(R.id.clearButton);

        // Both buttons use the same listener class, and only the second argument, 0 or 1, tells
        // them apart.
        addButton.setOnClickListener(new BlockerMenuClickListener(this, 0));
        clearButton.setOnClickListener(new BlockerMenuClickListener(this, 1));

        loadBlacklist();
    }

    public final void loadBlacklist() {
        // A missing count reads as 0, which gives empty arrays and an empty list. A missing
        // indexed key reads as "", so the arrays never hold null.
        count = prefs.getInt("BlackListLenght", 0);
        names = new String[count];
        numbers = new String[count];
        ListEntryAdapter listEntryAdapter;

        for (int i = 0; i < count; i++) {
            names[i] = prefs.getString("BlackList" + i, "");
            numbers[i] = prefs.getString("numberBlackList" + i, "");
        }
        listEntryAdapter = new ListEntryAdapter(this, names, numbers);
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(listEntryAdapter);
        listView.setOnItemClickListener(new PositionClickListener(2));
        listView.setOnItemLongClickListener(new ListLongClickListener(this, 1));

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On first start both onCreate and onResume run, so the list loads twice. Later resumes
        // reload it after other screens have changed the stored entries.
        loadBlacklist();
    }

}
