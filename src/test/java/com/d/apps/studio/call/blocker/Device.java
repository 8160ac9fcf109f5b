/*
 * Test fixture for the device side of a run. install registers the lifecycle initializer, plus one
 * DeviceProvider under both the contacts and the SMS authority. contact and sms insert rows
 * through the real resolver. startMain and idle drive the main activity and the main looper.
 * install has to run before any activity starts, as AdLayerTest's setup does.
 */
package com.d.apps.studio.call.blocker;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Telephony;

import androidx.lifecycle.ProcessLifecycleInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fragment.BaseFragment;
import providers.DeviceProvider;

/** The device side of a run: its contacts and SMS providers, and the app's start. */
final class Device {
    /**
     * Creates the app's manifest initializer, as the device does at process start, and registers
     * the providers under the authorities that the device uses.
     */
    static void install() {
        // Creating this initializer sets up the process lifecycle owner, which the app-open test
        // reads observers from.
        Robolectric.setupContentProvider(ProcessLifecycleInitializer.class);
        Robolectric.setupContentProvider(DeviceProvider.class, ContactsContract.AUTHORITY);
        // The same provider class serves "sms", the authority behind
        // Telephony.Sms.Inbox.CONTENT_URI, so SmsListFragment's inbox query reaches it.
        Robolectric.setupContentProvider(DeviceProvider.class, "sms");
    }

    static void contact(String name, String number) {
        ContentValues values = new ContentValues();
        values.put("display_name", name);
        // data1 is the phone number column of ContactsContract's Phone table, alongside
        // display_name.
        values.put("data1", number);
        resolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
    }

    static void sms(String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        resolver().insert(Telephony.Sms.Inbox.CONTENT_URI, values);
    }

    static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** Launches the main activity: created, started and resumed. */
    static ActivityController<Fragment_Callblocker_MainActivity> startMain() {
        ActivityController<Fragment_Callblocker_MainActivity> controller = Robolectric.buildActivity(Fragment_Callblocker_MainActivity.class).setup();
        // Idling runs the work posted during startup before callers inspect the activity.
        idle();
        return controller;
    }

    static BaseFragment page(Fragment_Callblocker_MainActivity activity, int index) {
        // Callers cast index 1 to CallBlockerFragment and index 2 to BlockingModeFragment, so the
        // store's order must match the pager's.
        return activity.fragmentController.host.fragmentManager.fragmentStore.getFragments().get(index);
    }

    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle() {
        // Runs every task already due on the main looper; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
