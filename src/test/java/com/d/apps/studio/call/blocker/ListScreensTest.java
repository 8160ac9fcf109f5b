/*
 * Drives the blacklist and whitelist screens and their contact pickers, starting from the main
 * activity's settings page, and checks what each user action writes to the default shared
 * preferences. Each test starts from a fresh device with three contacts and the main activity,
 * opens a list screen by clicking a settings row, then uses the static helpers to add, delete or
 * pick entries. Entries live under a count key such as "BlackListLenght" plus indexed name and
 * number keys, so a screen rebuilt from scratch shows what earlier screens saved. The pickers list
 * contacts in alphabetical order and store numbers without plus signs and spaces.
 */
package com.d.apps.studio.call.blocker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.List;

import app.ads.support.BlockingModeFragment;
import com.d.apps.studio.call.blocker.blacks.Blacklist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Blocklist_Contact_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Contact_Activity;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Main activity started in start(); its settings page is where the list screens are opened
     * from.
     */
    Fragment_Callblocker_MainActivity main;
    /**
     * The same default preferences the screens write to, read back to check counts and stored
     * numbers.
     */
    SharedPreferences prefs;

    @Before
    public void start() {
        // OpenContactsTask's background step runs on the test thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Device.install();
        // Contacts are added out of alphabetical order (bob, Anna, carl), so the pickers' "Anna",
        // "bob", "carl" order shows that they sort.
        Device.contact("bob", "+49 151 1111111");
        Device.contact("Anna", "0151 2222222");
        Device.contact("carl", "+44 20 3333 4444");
        main = Device.startMain().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(main);
    }

    /** Opens the list screen of the settings page's row, as the user does. */
    <T extends Activity> T openFromSettings(int row, Class<T> screen) {
        ((BlockingModeFragment) Device.page(main, 2)).optionList.performItemClick(null, row, row);
        // Idling lets queued main-looper work finish before launched() looks for the started
        // intent.
        Device.idle();
        // Row 0 opens the blacklist screen and row 1 opens the whitelist screen, as the tests
        // below assert.
        return launched(screen);
    }

    /**
     * Fails unless the most recent started intent targets screen, then builds that screen from the
     * same intent and runs setup, so the intent's extras reach the new activity.
     */
    static <T extends Activity> T launched(Class<T> screen) {
        Intent intent = Device.nextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The add button must show a chooser with exactly two items; in these tests item 0 leads to
     * the contact picker and item 1 to manual entry.
     */
    static void choose(View addButton, int item) {
        addButton.performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, chooser.getListView().getCount());
        shadowOf(chooser).clickOnItem(item);
        Device.idle();
    }

    /**
     * The manual-entry dialog's view holds the number field first and the note field second; the
     * positive button saves both, and the list row then shows the note as title and the number as
     * subtitle.
     */
    static void enterManually(View addButton, String number, String note) {
        choose(addButton, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(number);
        ((EditText) fields.getChildAt(1)).setText(note);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
    }

    /**
     * Builds a fresh row view from the adapter instead of reading on-screen children, so rows
     * outside the visible area can be read too; returns {title, subtitle}.
     */
    static String[] row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return new String[]{((TextView) row.findViewById(R.id.row_title)).getText().toString(), ((TextView) row.findViewById(R.id.row_subtitle)).getText().toString()};
    }

    /**
     * Calls the long-click listener directly with a null view, then confirms the delete dialog it
     * opens.
     */
    static void longPressAndConfirm(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
    }

    /**
     * Checks a picker row either by clicking its name or by ticking its checkbox; the tests use
     * both to show that either route sets the same flag.
     */
    static void check(ListView picker, int position, boolean byName) {
        View row = picker.getAdapter().getView(position, null, picker);
        if (byName) {
            row.findViewById(R.id.row_title).performClick();
        } else {
            ((CheckBox) row.findViewById(R.id.row_check)).setChecked(true);
        }
    }

    @Test
    public void blacklistManualEntriesAreListedAndSurviveRestart() {
        Blacklist_Blocker_Activity blacklist = openFromSettings(0, Blacklist_Blocker_Activity.class);
        enterManually(blacklist.clearButton, "0301234567", "Spam");
        assertEquals(1, blacklist.listView.getCount());
        assertArrayEquals(new String[]{"Spam", "0301234567"}, row(blacklist.listView, 0));
        enterManually(blacklist.clearButton, "0409876543", "Sales");
        assertEquals(2, blacklist.listView.getCount());

        // A new instance built without an intent has only the preferences to read from, so seeing
        // two rows here proves the entries were stored.
        Blacklist_Blocker_Activity again = Robolectric.buildActivity(Blacklist_Blocker_Activity.class).setup().get();
        assertEquals(2, again.listView.getCount());
        assertArrayEquals(new String[]{"Sales", "0409876543"}, row(again.listView, 1));
    }

    @Test
    public void manualEntryCancelAddsNothing() {
        Blacklist_Blocker_Activity blacklist = openFromSettings(0, Blacklist_Blocker_Activity.class);
        choose(blacklist.clearButton, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.idle();
        assertFalse(dialog.isShowing());
        // After cancel the blacklist count key was never written, so the default 0 comes back.
        assertEquals(0, prefs.getInt("BlackListLenght", 0));
    }

    @Test
    public void longPressAsksThenDeletesTheRow() {
        // Seeds three entries directly: names under "BlackList<i>" and numbers under
        // "numberBlackList<i>".
        prefs.edit().putInt("BlackListLenght", 3).putString("BlackList0", "a").putString("numberBlackList0", "1")
                .putString("BlackList1", "b").putString("numberBlackList1", "2")
                .putString("BlackList2", "c").putString("numberBlackList2", "3").commit();
        Blacklist_Blocker_Activity blacklist = openFromSettings(0, Blacklist_Blocker_Activity.class);
        // Deleting row 0 of a, b, c shifts b and c down to rows 0 and 1, with each name still
        // paired with its number.
        longPressAndConfirm(blacklist.listView, 0);
        assertEquals(2, blacklist.listView.getCount());
        assertArrayEquals(new String[]{"b", "2"}, row(blacklist.listView, 0));
        assertArrayEquals(new String[]{"c", "3"}, row(blacklist.listView, 1));
    }

    @Test
    public void fromContactsOpensPickerWhoseAddSavesTheCheckedContacts() {
        Blacklist_Blocker_Activity blacklist = openFromSettings(0, Blacklist_Blocker_Activity.class);
        // Choosing item 0 shows a progress dialog and finishes the blacklist screen before the
        // picker starts.
        choose(blacklist.clearButton, 0);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(blacklist.isFinishing());

        Blocklist_Contact_Activity picker = launched(Blocklist_Contact_Activity.class);
        assertArrayEquals(new String[]{"Anna", "bob", "carl"}, picker.names);
        check(picker.listView, 1, true);
        check(picker.listView, 2, false);
        // Row 1 (bob, checked by name) and row 2 (carl, checked by box) are flagged 1; unchecked
        // Anna stays 0.
        assertArrayEquals(new int[]{0, 1, 1}, picker.flags);
        View checked = picker.listView.getAdapter().getView(1, null, picker.listView);
        // A checked row's name is drawn in the blue_normal colour.
        assertEquals(main.getColor(R.color.blue_normal), ((TextView) checked.findViewById(R.id.row_title)).getCurrentTextColor());

        picker.addButton.performClick();
        // Saving strips plus signs and spaces: "+49 151 1111111" becomes "491511111111" and "+44
        // 20 3333 4444" becomes "442033334444", stored in picker order.
        assertEquals(2, prefs.getInt("BlackListLenght", 0));
        assertEquals("bob", prefs.getString("BlackList0", ""));
        assertEquals("491511111111", prefs.getString("numberBlackList0", ""));
        assertEquals("442033334444", prefs.getString("numberBlackList1", ""));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void pickerWarnsInsteadOfSavingANumberOnEitherList() {
        // Bob's stripped number is already on the blacklist, and Anna's number is on the whitelist
        // in its spaced form "0151 2222222".
        prefs.edit().putInt("BlackListLenght", 1).putString("numberBlackList0", "491511111111")
                .putInt("WhiteListLenght", 1).putString("numberWhiteList0", "0151 2222222").commit();
        // Each case is {picker row, expected title, expected message}: row 1 is bob on the
        // blacklist, row 0 is Anna on the whitelist.
        int[][] cases = {{1, R.string.on_blacklist_title, R.string.on_blacklist_message}, {0, R.string.on_whitelist_title, R.string.on_whitelist_message}};
        for (int[] c : cases) {
            Blocklist_Contact_Activity picker = Robolectric.buildActivity(Blocklist_Contact_Activity.class).setup().get();
            check(picker.listView, c[0], true);
            picker.addButton.performClick();
            ShadowAlertDialog warning = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(main.getString(c[1]), warning.getTitle().toString());
            assertEquals(main.getString(c[2]), warning.getMessage().toString());
            // Either warning adds nothing, so the blacklist keeps its single seeded entry.
            assertEquals(1, prefs.getInt("BlackListLenght", 0));
        }
    }

    @Test
    public void pickerChecksEachContactOnItsOwnAndKeepsShortNumbersWhole() {
        // A four-digit number shows that short numbers are stored unchanged.
        Device.contact("dave", "3151");
        prefs.edit().putInt("BlackListLenght", 1).putString("numberBlackList0", "491511111111")
                .putInt("WhiteListLenght", 1).putString("numberWhiteList0", "0151 2222222").commit();
        Blocklist_Contact_Activity picker = Robolectric.buildActivity(Blocklist_Contact_Activity.class).setup().get();
        // Positions are looked up by name because dave changes the sorted order.
        List<String> names = Arrays.asList(picker.names);
        for (String name : new String[]{"Anna", "carl", "dave"}) {
            check(picker.listView, names.indexOf(name), true);
        }
        picker.addButton.performClick();
        // Anna's whitelist warning does not stop the others: carl and dave are appended after the
        // seeded entry, giving 3, and "3151" is kept as it is.
        assertEquals(main.getString(R.string.on_whitelist_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(3, prefs.getInt("BlackListLenght", 0));
        assertEquals("442033334444", prefs.getString("numberBlackList1", ""));
        assertEquals("3151", prefs.getString("numberBlackList2", ""));
    }

    @Test
    public void pickerBackAndOtherButtonsReturnToTheBlacklist() {
        Blocklist_Contact_Activity picker = Robolectric.buildActivity(Blocklist_Contact_Activity.class).setup().get();
        // Back, the clear button and the select-all button each leave the picker; every one must
        // finish it and start the blacklist screen.
        for (Runnable leave : new Runnable[]{picker::onBackPressed, () -> picker.clearButton.performClick(), () -> picker.findViewById(R.id.selectAllButton).performClick()}) {
            leave.run();
            assertTrue(picker.isFinishing());
            assertEquals(Blacklist_Blocker_Activity.class.getName(), Device.nextStartedActivity().getComponent().getClassName());
            // Clears the finishing flag so the same picker instance can be checked again with the
            // next exit.
            shadowOf(picker).resetIsFinishing();
        }
    }

    @Test
    public void listScreensCloseButtonAndBackFinish() {
        Blacklist_Blocker_Activity blacklist = openFromSettings(0, Blacklist_Blocker_Activity.class);
        // On the list screens the addButton field closes the screen, while clearButton opens the
        // add chooser.
        blacklist.addButton.performClick();
        assertTrue(blacklist.isFinishing());
        Whitelist_Blocker_Activity whitelist = openFromSettings(1, Whitelist_Blocker_Activity.class);
        whitelist.onBackPressed();
        assertTrue(whitelist.isFinishing());
        // A fresh whitelist instance is built because the previous one is already finishing.
        whitelist = Robolectric.buildActivity(Whitelist_Blocker_Activity.class).setup().get();
        whitelist.addButton.performClick();
        assertTrue(whitelist.isFinishing());
    }

    @Test
    public void whitelistScreenKeepsItsOwnEntries() {
        Whitelist_Blocker_Activity whitelist = openFromSettings(1, Whitelist_Blocker_Activity.class);
        enterManually(whitelist.clearButton, "0301234567", "Mum");
        enterManually(whitelist.clearButton, "0409876543", "Work");
        // Whitelist entries go under the "WhiteList" keys and leave the blacklist count at 0.
        assertEquals(2, prefs.getInt("WhiteListLenght", 0));
        assertEquals("0301234567", prefs.getString("numberWhiteList0", ""));
        assertEquals(0, prefs.getInt("BlackListLenght", 0));
        longPressAndConfirm(whitelist.listView, 0);
        assertEquals(1, whitelist.listView.getCount());
        assertArrayEquals(new String[]{"Work", "0409876543"}, row(whitelist.listView, 0));
    }

    @Test
    public void whitelistPickerSavesCheckedContactsAndWarnsOnListedOnes() {
        Whitelist_Blocker_Activity whitelist = openFromSettings(1, Whitelist_Blocker_Activity.class);
        // Choosing contacts finishes the whitelist screen; the whitelist picker then opens from
        // the started intent.
        choose(whitelist.clearButton, 0);
        assertTrue(whitelist.isFinishing());
        Whitelist_Contact_Activity picker = launched(Whitelist_Contact_Activity.class);
        check(picker.listView, 0, true);
        picker.addButton.performClick();
        assertEquals("Anna", prefs.getString("WhiteList0", ""));
        // "0151 2222222" is stored as "01512222222": the space is dropped and the leading zero
        // stays.
        assertEquals("01512222222", prefs.getString("numberWhiteList0", ""));

        // Puts carl's stripped number on the blacklist for the cases that follow.
        prefs.edit().putInt("BlackListLenght", 1).putString("numberBlackList0", "442033334444").commit();
        // Each case is {row, expected message}: Anna (row 0) is now already on the whitelist, and
        // carl (row 2) is on the blacklist.
        int[][] cases = {{0, R.string.duplicated_numbers}, {2, R.string.check_exception}};
        for (int[] c : cases) {
            picker = Robolectric.buildActivity(Whitelist_Contact_Activity.class).setup().get();
            check(picker.listView, c[0], false);
            picker.addButton.performClick();
            assertEquals(main.getString(c[1]), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // After either warning the whitelist still holds only Anna.
            assertEquals(1, prefs.getInt("WhiteListLenght", 0));
        }

        Device.contact("dave", "3151");
        picker = Robolectric.buildActivity(Whitelist_Contact_Activity.class).setup().get();
        List<String> names = Arrays.asList(picker.names);
        for (String name : new String[]{"carl", "bob", "dave"}) {
            check(picker.listView, names.indexOf(name), false);
        }
        picker.addButton.performClick();
        // Carl is refused with check_exception, while bob and dave are appended at indices 1 and
        // 2, bob as "491511111111" and dave as "3151".
        assertEquals(main.getString(R.string.check_exception), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(3, prefs.getInt("WhiteListLenght", 0));
        assertEquals("491511111111", prefs.getString("numberWhiteList1", ""));
        assertEquals("3151", prefs.getString("numberWhiteList2", ""));
    }
}
