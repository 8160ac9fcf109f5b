/*
 * Checks the main activity: its three icon tabs and the pager they stay in step with, the grouped
 * permission request and its denial dialogs, and the back-press chooser. It also checks how the
 * activity passes its own pause, stop, resume and destroy on to the page fragments. The pager is
 * reached through the static Fragment_Callblocker_MainActivity.viewPager field, and pages through
 * Device.page. The last test feeds onCreateView a fragment tag to show that such tags are handled
 * by the activity's fragment manager and that other tags are left alone.
 */
package com.d.apps.studio.call.blocker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;

import app.ads.support.BlockingModeFragment;
import app.ads.support.CallBlockerFragment;
import app.ads.support.SmsListFragment;
import com.d.apps.studio.call.blocker.blacks.Blocklist_Contact_Activity;
import fragment.BaseFragment;
import fragment.FragmentCoordinator;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Order matters: requests are compared element by element, and the denial tests index into
     * this array, for example index 2 is READ_CONTACTS.
     */
    static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    ActivityController<Fragment_Callblocker_MainActivity> controller;
    Fragment_Callblocker_MainActivity main;

    @Before
    public void start() {
        Device.install();
        // The controller is kept so that tests can drive the lifecycle by hand.
        controller = Device.startMain();
        main = controller.get();
    }

    @Test
    public void startShowsThreeIconTabsAndBuildsEveryPage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ActionBar bar = main.getActionBar();
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
        assertEquals(3, bar.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(bar.getTabAt(i).getIcon());
        }
        // Page 0 is selected at start.
        assertEquals(0, Fragment_Callblocker_MainActivity.viewPager.currentItem);
        Class<?>[] pages = {SmsListFragment.class, CallBlockerFragment.class, BlockingModeFragment.class};
        for (int i = 0; i < 3; i++) {
            BaseFragment page = Device.page(main, i);
            assertEquals(pages[i], page.getClass());
            // Every page view is attached directly to the pager; only the selected one is visible,
            // yet all three fragments are resumed.
            assertEquals(Fragment_Callblocker_MainActivity.viewPager, page.view.getParent());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, page.view.getVisibility());
            assertEquals(Lifecycle.State.RESUMED, page.lifecycleRegistry.getCurrentState());
        }
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        ActionBar bar = main.getActionBar();
        // Selecting tab 2 moves the pager, and setting the pager back to 1 selects tab 1 and hides
        // page 2, so each side drives the other.
        bar.selectTab(bar.getTabAt(2));
        assertEquals(2, Fragment_Callblocker_MainActivity.viewPager.currentItem);
        assertEquals(View.VISIBLE, Device.page(main, 2).view.getVisibility());

        Fragment_Callblocker_MainActivity.viewPager.setCurrentItem(1);
        assertEquals(1, bar.getSelectedNavigationIndex());
        assertEquals(View.GONE, Device.page(main, 2).view.getVisibility());
    }

    @Test
    public void missingPermissionsAreAskedForTogetherAndGrantedToasts() {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // All six permissions are requested together, with request code 200, as soon as the
        // activity starts.
        assertEquals(200, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // An all-zero result array means every permission was granted, which shows the "Access
        // Granted" toast.
        main.onRequestPermissionsResult(200, PERMISSIONS, new int[6]);
        Device.idle();
        assertEquals("Access Granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void denialWithRationaleOpensDialogWhoseOkAsksAgain() {
        // Only READ_CONTACTS has a rationale, and the result denies index 2, which is that
        // permission.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.READ_CONTACTS", true);
        main.onRequestPermissionsResult(200, PERMISSIONS, new int[]{0, 0, -1, 0, 0, 0});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App needs to access permissions", shadowOf(dialog).getMessage().toString());

        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        ShadowActivity.PermissionsRequest again = shadowOf(main).getLastRequestedPermission();
        // OK issues a new request with the same code and the full list, not only the denied
        // permission.
        assertNotSame(first, again);
        assertEquals(200, again.requestCode);
        assertArrayEquals(PERMISSIONS, again.requestedPermissions);

        main.onRequestPermissionsResult(200, PERMISSIONS, new int[]{-1, 0, 0, 0, 0, 0});
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button just closes the dialog.
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.idle();
        assertFalse(second.isShowing());
    }

    @Test
    public void denialWithoutRationaleShowsNothing() {
        // READ_PHONE_STATE is denied but has no rationale flag, so neither a dialog nor a toast
        // appears.
        main.onRequestPermissionsResult(200, PERMISSIONS, new int[]{-1, 0, 0, 0, 0, 0});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensChooserWhoseItemsDoWhatTheySay() {
        // Maps each chooser item to the page it selects; -1 marks item 1 ("Contacts"), which
        // starts the blacklist contact picker instead.
        int[] pageOfItem = {0, -1, 1, 2};
        // Items are visited in the order 3, 2, 0, 1 so that each page jump starts from a page
        // other than its target, beginning on page 0.
        for (int item : new int[]{3, 2, 0, 1}) {
            // Back never finishes the activity here; it only reopens the four-item chooser.
            main.onBackPressed();
            assertFalse(main.isFinishing());
            AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
            ListView items = chooser.getListView();
            assertEquals(4, items.getCount());
            assertEquals("Contacts", items.getItemAtPosition(1));
            shadowOf(chooser).clickOnItem(item);
            Device.idle();
            if (pageOfItem[item] >= 0) {
                assertEquals(pageOfItem[item], Fragment_Callblocker_MainActivity.viewPager.currentItem);
                assertEquals(pageOfItem[item], main.getActionBar().getSelectedNavigationIndex());
            } else {
                assertEquals(Blocklist_Contact_Activity.class.getName(), Device.nextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void lifecycleRoundTripMovesTheFragmentsAndDumps() {
        BaseFragment callLog = Device.page(main, 1);
        controller.pause();
        assertFalse(main.resumed);
        // Pausing drops the page fragment to STARTED, stopping drops it and its view lifecycle to
        // CREATED, and start plus resume bring it back to RESUMED.
        assertEquals(Lifecycle.State.STARTED, callLog.lifecycleRegistry.getCurrentState());
        controller.stop();
        assertTrue(main.stopped);
        assertEquals(Lifecycle.State.CREATED, callLog.lifecycleRegistry.getCurrentState());
        assertEquals(Lifecycle.State.CREATED, callLog.viewLifecycleOwner.lifecycleRegistry.getCurrentState());
        controller.start().resume();
        assertEquals(Lifecycle.State.RESUMED, callLog.lifecycleRegistry.getCurrentState());

        StringWriter out = new StringWriter();
        // The dump text must report the activity's flags, the fragment manager and the call log
        // page as matched below.
        main.dump("", new FileDescriptor(), new PrintWriter(out, true), null);
        assertTrue(out.toString(), out.toString().contains("mCreated=true mResumed=true mStopped=false"));
        assertTrue(out.toString(), out.toString().contains("FragmentManager state=7"));
        assertTrue(out.toString(), out.toString().contains("CallBlockerFragment state=7 lifecycle=RESUMED"));

        controller.pause().stop().destroy();
        assertEquals(Lifecycle.State.DESTROYED, callLog.lifecycleRegistry.getCurrentState());
        // Destroy takes the fragment to DESTROYED and leaves its called flag set.
        assertTrue(callLog.called);
    }

    @Test
    public void viewInflationAsksTheFragmentManagerFirst() {
        FragmentCoordinator fm = main.fragmentController.host.fragmentManager;
        // A "fragment" tag with android:name makes the fragment manager create and add that class
        // as the fourth fragment, after the three pages, and return its view already resumed.
        View view = main.onCreateView(null, "fragment", main, Robolectric.buildAttributeSet().addAttribute(android.R.attr.name, BlockingModeFragment.class.getName()).build());
        BaseFragment added = fm.fragmentStore.getFragments().get(3);
        assertEquals(BlockingModeFragment.class, added.getClass());
        assertEquals(added.view, view);
        assertEquals(Lifecycle.State.RESUMED, added.lifecycleRegistry.getCurrentState());
        // Any other tag gives null, which leaves that view to normal inflation.
        assertNull(main.onCreateView(null, "TextView", main, Robolectric.buildAttributeSet().build()));
    }
}
