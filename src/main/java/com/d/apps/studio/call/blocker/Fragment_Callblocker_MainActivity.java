/*
 * Hosts the call blocker's three-tab screen. Action bar tabs drive a ViewPager whose adapter draws
 * its fragments from the hosted fragment manager, and page changes go back through a listener.
 * Each activity lifecycle callback is mirrored into the activity's own LifecycleRegistry and into
 * that fragment manager, so fragments move with the activity from create through destroy. Startup
 * also sets up AdMob and Audience Network ad loaders on shared globals and asks for six runtime
 * permissions in one request, which onRequestPermissionsResult handles. The created, resumed and
 * stopped flags record the activity's state and are printed by dump.
 */
package com.d.apps.studio.call.blocker;

import activity.BaseComponentActivity;

import adcontrol.AdController;

import app.ads.support.AppBroadcastReceiver;
import ads.DialogClickListener;
import app.ads.support.InterstitialAdLoader;

import compat.PermissionCompat;
import compat.PermissionResultCallback;

import controller.FragmentHostController;

import fragment.ActivityEventListener;
import fragment.ActivityHostCallbacks;
import fragment.BaseFragment;
import fragment.ContextAvailableListener;
import fragment.FragmentCoordinator;
import fragment.FragmentViewOwner;
import fragment.StateSavingProvider;

import loader.LoaderHelper;

import permission.PermissionUtils;

import util.Globals;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AudienceNetworkAds;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Acts as its own tab listener and permission result callback, so tab presses and permission
 * answers come back into this instance.
 */
@SuppressLint({"NewApi"})
public class Fragment_Callblocker_MainActivity extends BaseComponentActivity implements ActionBar.TabListener, PermissionResultCallback {
    // Kept from onCreate; it must be in tab navigation mode for the tabs added there to show.
    public ActionBar actionBar;
    // Static, so it holds the pager of the most recently created instance; onTabSelected reaches
    // the pager through it.
    public static ViewPager viewPager;

    // Three entries, one per tab; the loop in onCreate picks each tab's icon by its position in
    // this array.
    public final String[] tabTitles;

    // Set on the first onStart only, so the fragment manager's first-start dispatch runs once per
    // instance.
    public boolean created;

    public boolean resumed;

    // Starts true because nothing has started yet; onStart clears it and onStop sets it again.
    public boolean stopped = true;

    // Receives each lifecycle event the activity forwards, and getLifecycle returns it to
    // observers.
    public final LifecycleRegistry lifecycleRegistry;
    // Its host's fragment manager receives every state change forwarded from this activity.
    public final FragmentHostController fragmentController;



    // The controller and registry are built before any listener is registered, because the
    // listeners get this instance and may use them.
    public Fragment_Callblocker_MainActivity() {
        ActivityHostCallbacks callback = new ActivityHostCallbacks(this);
        fragmentController = new FragmentHostController(callback);
        lifecycleRegistry = new LifecycleRegistry(this);

        stopped = true;
        // Registers a state provider under a fixed key with the saved-state registry, so it takes
        // part when instance state is saved.
        savedStateController.registry.registerProvider("android:support:lifecycle", new StateSavingProvider(this, 0));

        addOnConfigurationChangedListener(new ActivityEventListener(this, 0));
        newIntentListeners.add(new ActivityEventListener(this, 1));
        ContextAvailableListener listener = new ContextAvailableListener(this, 0);
        // If a context is already there, the listener is called at once; it is then added to the
        // list in either case.
        if (contextAwareHelper.context != null) {
            listener.onContextAvailable();
        }
        contextAwareHelper.listeners.add(listener);
        tabTitles = new String[]{"", "", ""};
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    // Walks every fragment, and through the child managers of fragments that have a host activity,
    // and lowers each fragment and view lifecycle at STARTED or above to CREATED. It returns true
    // when any lifecycle was lowered, so a caller can repeat until a pass changes nothing.
    public static boolean markStartedFragmentsCreated(FragmentCoordinator manager) {
        boolean marked = false;

        for (BaseFragment fragment : manager.fragmentStore.getFragments()) {
            if (fragment != null) {
                ActivityHostCallbacks host = fragment.host;
                // Only fragments whose host has an activity are walked recursively; other
                // fragments are still lowered below.
                if ((host == null ? null : host.hostActivity) != null) {
                    marked |= markStartedFragmentsCreated(fragment.getChildFragmentManager());
                }

                FragmentViewOwner viewLifecycleOwner = fragment.viewLifecycleOwner;
                Lifecycle.State state = Lifecycle.State.STARTED;
                if (viewLifecycleOwner != null) {
                    // The view owner is initialized before its registry is read, so the state
                    // check has a registry to read.
                    viewLifecycleOwner.initialize();
                    if (viewLifecycleOwner.lifecycleRegistry.getCurrentState().isAtLeast(state)) {
                        viewLifecycleOwner.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
                        marked = true;
                    }
                }

                if (fragment.lifecycleRegistry.getCurrentState().isAtLeast(state)) {
                    fragment.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
                    marked = true;
                }
            }
        }

        return marked;
    }

    @Override
    public final void dump(String s, FileDescriptor fileDescriptor, PrintWriter writer, String[] strings) {
        super.dump(s, fileDescriptor, writer, strings);

        // These options print nothing more on the API levels that support them
        if (strings != null && strings.length != 0) {
            String option = strings[0];
            if (option.equals("--translation") && Build.VERSION.SDK_INT >= 31
                    || (option.equals("--dump-dumpable") || option.equals("--list-dumpables")) && Build.VERSION.SDK_INT >= 33
                    || option.equals("--contentcapture") && Build.VERSION.SDK_INT >= 29
                    || option.equals("--autofill") && Build.VERSION.SDK_INT >= 26) {
                return;
            }
        }

        writer.print(s);
        writer.print("Local FragmentActivity ");
        writer.print(Integer.toHexString(System.identityHashCode(this)));
        writer.println(" State:");
        String prefix = s + "  ";
        writer.print(prefix);
        writer.print("mCreated=");
        writer.print(created);
        writer.print(" mResumed=");
        writer.print(resumed);
        writer.print(" mStopped=");
        writer.print(stopped);

        // Loader state is printed only when the activity is attached to an application.
        if (this.getApplication() != null) {
            LoaderHelper.getInstance(this).dump(prefix, writer);
        }

        // The fragment manager receives the original prefix and arguments and prints its own
        // section after the activity's.
        fragmentController.host.fragmentManager.dump(s, fileDescriptor, writer, strings);
    }

    // super.onCreate runs before ON_CREATE is recorded. The manager's saved and stopped flags are
    // then cleared, so it accepts the create state change.
    public final void dispatchCreate(Bundle bundle) {
        super.onCreate(bundle);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        FragmentCoordinator fm = fragmentController.host.fragmentManager;
        fm.stateSaved = false;
        fm.stopped = false;
        fm.viewModel.isStateSaved = false;
        fm.dispatchStateChange(1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Marks state as not saved before super, so that fragment work started from result
        // handling is not treated as coming after a save.
        fragmentController.noteStateNotSaved();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // The four labels become the dialog's items in this order, and DialogClickListener with
        // code 2 handles the choice. super is never called, so back does not close the activity
        // from here.
        CharSequence[] items = {getString(R.string.keypad_label), getString(R.string.contacts_label), getString(R.string.history_label), getString(R.string.settings_label)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.app_icon);
        builder.setTitle(R.string.app_name);
        builder.setItems(items, new DialogClickListener(this, 2));
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must run first: it calls super.onCreate and moves the fragment manager to created before
        // the layout and pager adapter use it.
        dispatchCreate(bundle);
        setContentView(R.layout.call_blocker_main_parent_layout);

        // Initialize AdMob ad settings
        AdController adMobManager = new AdController(this);
        // The controller is stored on Globals, and its static ad unit ids are set before
        // initialize and loadAds are called.
        Globals.adMobManager = adMobManager;
        AdController.firstAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_1";
        AdController.secondAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_2";
        AdController.thirdAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_3";
        AdController.fourthAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_4";
        AdController.fifthAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_5";
        adMobManager.initialize();
        adMobManager.loadAds();

        // Initialize Facebook ad settings
        AudienceNetworkAds.initialize(this);
        // The interstitial loader is stored on Globals and shares the static primary and secondary
        // placement ids.
        Globals.interstitialAdLoader = new InterstitialAdLoader(this);
        InterstitialAdLoader.primaryPlacementId = "YOUR_FB_PLACEMENT_ID_1";
        InterstitialAdLoader.secondaryPlacementId = "YOUR_FB_PLACEMENT_ID_2";

        // If any one of the six is missing, all six are requested together.
        int phoneStateAccess = Globals.checkSelfPermission(getApplicationContext(), "android.permission.READ_PHONE_STATE");
        int contactsAccess = Globals.checkSelfPermission(getApplicationContext(), "android.permission.READ_CONTACTS");
        int callPhoneAccess = Globals.checkSelfPermission(getApplicationContext(), "android.permission.CALL_PHONE");
        int writeContactsAccess = Globals.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_CONTACTS");
        int accessFineLocationAccess = Globals.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION");
        int accessCoarseLocationAccess = Globals.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION");

        if (phoneStateAccess != PackageManager.PERMISSION_GRANTED || contactsAccess != PackageManager.PERMISSION_GRANTED || callPhoneAccess != PackageManager.PERMISSION_GRANTED || writeContactsAccess != PackageManager.PERMISSION_GRANTED || accessFineLocationAccess != PackageManager.PERMISSION_GRANTED || accessCoarseLocationAccess != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            // Holds the indices of entries to drop. Only POST_NOTIFICATIONS below API 33 is
            // dropped, and it is not in this list, so the set stays empty here.
            final HashSet skipped = new HashSet();
            for (int index = 0; index < 6; index++) {
                if (TextUtils.isEmpty(permissions[index])) {
                    throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
                }
                if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[index], "android.permission.POST_NOTIFICATIONS")) {
                    skipped.add(index);
                }
            }
            final int size = skipped.size();
            // With no skipped entries, size is 0 and filteredPermissions is the same array as
            // permissions, so the copy loop below does not run.
            final String[] filteredPermissions = size > 0 ? new String[6 - size] : permissions;
            // Nothing is requested when every permission was filtered out
            if (size != 6) {
                if (size > 0) {
                    int target = 0;
                    for (int i = 0; i < 6; i++) {
                        if (!skipped.contains(i)) {
                            filteredPermissions[target] = permissions[i];
                            target++;
                        }
                    }
                }
                // On API 23 and up the request goes through PermissionCompat with request code
                // 200. Below that, a dispatcher carrying code 200 and the filtered list is posted
                // to the main looper instead.
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionCompat.requestPermissions(this, permissions, 200);
                } else {
                    new Handler(Looper.getMainLooper()).post(new compat.PermissionResultDispatcher(200, 0, filteredPermissions, this));
                }
            }
        }

        viewPager = (ViewPager) findViewById(R.id.call_blocker_main_parent_pager);

        actionBar = getActionBar();
        // Both the bar and its stacked tab strip get the same theme color.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_gradient_color)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_gradient_color)));

        // The adapter is given the hosted fragment manager, which this activity drives through its
        // lifecycle callbacks.
        pager.MainPagerAdapter adapter = new pager.MainPagerAdapter(fragmentController.host.fragmentManager);

        viewPager.setAdapter(adapter);

        LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(R.layout.call_log_fragment_title, null);

        actionBar.setHomeButtonEnabled(false);
        // Tab navigation mode must be set for the tabs added below to appear.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        int tabIndex = 0;
        // tabIndex follows the position: 0 gets the keypad icon and becomes 1, 1 gets history and
        // becomes 2, and 2 gets settings and resets to 0. The continue skips the increment, so a
        // fourth title would start the icon cycle again.
        for (String tabTitle : tabTitles) {
            if (tabIndex == 0) {
                actionBar.addTab(actionBar.newTab().setText(tabTitle).setIcon(R.drawable.tab_keypad).setTabListener(this));
            } else if (tabIndex == 1) {
                actionBar.addTab(actionBar.newTab().setText(tabTitle).setIcon(R.drawable.tab_history).setTabListener(this));
            } else {
                if (tabIndex == 2) {
                    actionBar.addTab(actionBar.newTab().setText(tabTitle).setIcon(R.drawable.tab_settings).setTabListener(this));
                    tabIndex = 0;
                }
                continue;
            }
            tabIndex++;
        }

        new AppBroadcastReceiver(0);

        // Page swipes are reported to this listener, and tab presses move the pager through
        // onTabSelected, so the two stay in step.
        viewPager.setOnPageChangeListener(new listener.TabPageChangeListener(this, 9));
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // The fragment manager's inflater factory gets the first chance to build the view; super
        // is used only when it returns null.
        View v = fragmentController.host.fragmentManager.layoutInflaterFactory.onCreateView(parent, name, context, attrs);
        return v == null ? super.onCreateView(parent, name, context, attrs) : v;
    }

    @Override
    public final void onDestroy() {
        // The fragment manager is destroyed after super, and ON_DESTROY is recorded last.
        super.onDestroy();
        fragmentController.host.fragmentManager.dispatchDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        // Context items reach the fragments only when super did not consume them.
        if (featureId == Window.FEATURE_CONTEXT_MENU) {
            return fragmentController.host.fragmentManager.dispatchContextItemSelected();
        }
        return false;
    }

    @Override
    public void onPause() {
        // Fragments are paused before ON_PAUSE is recorded, in the reverse order of resume in
        // onPostResume.
        super.onPause();
        resumed = false;
        fragmentController.host.fragmentManager.dispatchStateChange(5);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // ON_RESUME is recorded first, then the manager's flags are cleared and it receives state
        // code 7.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        FragmentCoordinator fm = fragmentController.host.fragmentManager;
        fm.stateSaved = false;
        fm.stopped = false;
        fm.viewModel.isStateSaved = false;
        fm.dispatchStateChange(7);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are read by position in the order requested: phone state, call phone, read
        // contacts, write contacts, fine location, coarse location.
        if (requestCode == 200 && grantResults.length > 0) {
            boolean phoneStateGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean callPhoneGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean readContactsGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean writeContactsGranted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
            boolean fineLocationGranted = grantResults[4] == PackageManager.PERMISSION_GRANTED;
            boolean coarseLocationGranted = grantResults[5] == PackageManager.PERMISSION_GRANTED;
            // A toast is shown only when all six are granted. Otherwise, a dialog is shown on API
            // 23 and up when PermissionUtils says a rationale applies, and nothing happens in any
            // other case.
            if (phoneStateGranted && callPhoneGranted && fineLocationGranted && readContactsGranted && writeContactsGranted && coarseLocationGranted) {
                Toast.makeText(this, "Access Granted", Toast.LENGTH_LONG).show();
            } else if (Build.VERSION.SDK_INT >= 23 && PermissionUtils.shouldShowRationale(this)) {
                new AlertDialog.Builder(this).setMessage("App needs to access permissions").setPositiveButton("OK", new DialogClickListener(this, 0)).setNegativeButton("Cancel", new DialogClickListener(this, 1)).create().show();
            }
        }
    }

    @Override
    public void onResume() {
        // State is marked not saved before super.onResume, and after it the fragment manager runs
        // any pending transactions at once.
        fragmentController.noteStateNotSaved();
        super.onResume();
        resumed = true;
        fragmentController.host.fragmentManager.execPendingActions(true);
    }

    @Override
    public final void onStart() {
        fragmentController.noteStateNotSaved();
        super.onStart();
        stopped = false;
        // The first start also sends state code 4. On later starts only code 5 below is sent.
        if (!created) {
            created = true;
            FragmentCoordinator fm = fragmentController.host.fragmentManager;
            fm.stateSaved = false;
            fm.stopped = false;
            fm.viewModel.isStateSaved = false;
            fm.dispatchStateChange(4);
        }
        // Pending transactions are run before ON_START is recorded and fragments are moved on with
        // code 5.
        fragmentController.host.fragmentManager.execPendingActions(true);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        FragmentCoordinator fm = fragmentController.host.fragmentManager;
        fm.stateSaved = false;
        fm.stopped = false;
        fm.viewModel.isStateSaved = false;
        fm.dispatchStateChange(5);
    }

    @Override
    public final void onStateNotSaved() {
        fragmentController.noteStateNotSaved();
    }

    @Override
    public final void onStop() {
        super.onStop();
        stopped = true;
        FragmentCoordinator fm = fragmentController.host.fragmentManager;
        // Repeats until a pass lowers nothing, so every fragment and view lifecycle at STARTED or
        // above, including nested children, ends at CREATED before the manager is stopped.
        while (markStartedFragmentsCreated(fm)) {
        }

        fm.stopped = true;
        // The manager's stopped and saved-state flags are set before it receives code 4, and
        // ON_STOP is recorded last.
        fm.viewModel.isStateSaved = true;
        fm.dispatchStateChange(4);

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public final void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public final void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // The tab position is used directly as the pager page index, so tab order must match the
        // adapter's page order.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        // This overload has no parent view, so the factory is given null for it.
        View v = fragmentController.host.fragmentManager.layoutInflaterFactory.onCreateView(null, name, context, attrs);
        return v == null ? super.onCreateView(name, context, attrs) : v;
    }
}
