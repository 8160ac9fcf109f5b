/*
 * Handles button clicks in the contact picker screen, with action choosing the behavior. Action 0
 * opens the blacklist screen and closes the picker, and when the global ad manager holds a
 * rewarded ad it hands that ad the host activity and a callback. Action 1 walks the picker's
 * checked rows and checks each number against both stored lists by its trailing digits. It then
 * either shows a warning dialog or appends the contact to the blacklist. Any other value opens the
 * blacklist screen and resets the app dispatcher.
 */
package app.blocker.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.ads.support.ControllerResetTask;

import core.AppContainer;

import util.Globals;

import adcontrol.AdController;

import callbacks.ResultCallback;

import actions.ResetAction;

import com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity;
import com.d.apps.studio.call.blocker.blacks.Blacklist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Blocklist_Contact_Activity;
import com.d.apps.studio.call.blocker.blacks.R;
import com.google.android.gms.internal.ads.ad;

public final class ContactActionClickListener implements View.OnClickListener {
    public final int action;
    public final Blocklist_Contact_Activity activity;

    public ContactActionClickListener(Blocklist_Contact_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Blocklist_Contact_Activity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.startActivity(new Intent(activity, Blacklist_Blocker_Activity.class));
                activity.finish();
                // Globals.adMobManager is read with no null check, so it must be set before this
                // click. Only its rewardedAd may be null.
                AdController controller = Globals.adMobManager;
                ad loadedAd = controller.rewardedAd;
                if (loadedAd != null) {
                    // The reset task and the ResultCallback are built and handed over only when a
                    // rewarded ad is loaded. With none loaded, this branch just switches screens.
                    ControllerResetTask resetTask = new ControllerResetTask(controller, 1);
                    loadedAd.c.o = resetTask;
                    ResultCallback callback = new ResultCallback(1);
                    // The cast requires controller.hostActivity to be a
                    // Fragment_Callblocker_MainActivity, or a ClassCastException is thrown.
                    loadedAd.b((Fragment_Callblocker_MainActivity) controller.hostActivity, callback);
                }
                return;
            }
            case 1: {
                // The loop leaves only through the return once index passes the end of flags, so
                // this case never falls into default.
                int index = 0;
                while (true) {
                    // flags is indexed in step with numbers and names. Only a value of exactly 1
                    // marks a row for adding here.
                    int[] checkedStates = activity.flags;
                    if (index >= checkedStates.length) {
                        return;
                    }
                    if (checkedStates[index] == 1) {
                        // Both results are cleared for each checked row, so one contact's match
                        // does not carry over to the next.
                        activity.onWhitelist = activity.onBlacklist = false;
                        // Keep at most the last eight digits of the number for matching
                        String whiteNumber = activity.numbers[index].replaceAll(" ", "").toString().replace("+", "");
                        try {
                            // Any other non-digit, or a value beyond the long range, throws here.
                            // The empty catch then leaves whiteNumber as the stripped string, so
                            // the whole number is matched.
                            long longValue = Long.valueOf(whiteNumber.toString());
                            String whiteSuffix;
                            // Each step takes the last digit (value - remainder equals lastDigit)
                            // and divides by ten, while any digits remain.
                            // Example: 5551234567 gives "7", "67", and so on up to "1234567" after
                            // seven steps with 555 left, then the final step prepends 5, giving
                            // "51234567".
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                whiteSuffix = "" + (int) (value - remainder);
                                // remainder is a multiple of ten, so dividing by 10.0 drops
                                // exactly the last digit. For example, 5551234567 leaves
                                // 555123456.
                                longValue = (long) (remainder / 10.0);
                            } else {
                                whiteSuffix = "";
                            }
                            // Once longValue reaches 0, every later step is skipped. "12345" ends
                            // with a suffix of "12345" after five steps, and leading zeros are
                            // lost in parsing, so "0123" gives "123".
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                whiteSuffix = (int) (value - remainder) + whiteSuffix;
                                longValue = (long) (remainder / 10.0);
                            }
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                whiteSuffix = (int) (value - remainder) + whiteSuffix;
                                longValue = (long) (remainder / 10.0);
                            }
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                whiteSuffix = (int) (value - remainder) + whiteSuffix;
                                longValue = (long) (remainder / 10.0);
                            }
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                whiteSuffix = (int) (value - remainder) + whiteSuffix;
                                longValue = (long) (remainder / 10.0);
                            }
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                whiteSuffix = (int) (value - remainder) + whiteSuffix;
                                longValue = (long) (remainder / 10.0);
                            }
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                whiteSuffix = (int) (value - remainder) + whiteSuffix;
                                longValue = (long) (remainder / 10.0);
                            }
                            // The eighth digit is prepended without a further divide, and any
                            // higher digits are dropped. For example, 15551234567 gives 51234567,
                            // losing the leading 1.
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                whiteNumber = (int) (value - (value - lastDigit)) + whiteSuffix;
                            } else {
                                // This branch is reached when the parsed number had seven digits
                                // or fewer, so the suffix already holds all of them.
                                whiteNumber = whiteSuffix;
                            }
                        } catch (Exception e) {}
                        // A stored whitelist number counts as a match when, with its spaces
                        // removed, it contains the suffix as a substring. The loop does not stop
                        // at the first hit.
                        int whiteCount = activity.prefs.getInt("WhiteListLenght", 0);
                        for (int j = 0; j < whiteCount; j++) {
                            if (activity.prefs.getString("numberWhiteList" + j, "").replaceAll(" ", "").toString().contains(whiteNumber)) {
                                activity.onWhitelist = true;
                            }
                        }
                        // The same trailing-digit reduction is repeated for the blacklist check,
                        // starting again from the raw number.
                        String blackNumber = activity.numbers[index].replaceAll(" ", "").toString().replace("+", "");
                        try {
                            long longValue = Long.valueOf(blackNumber.toString());
                            String blackSuffix;
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                blackSuffix = "" + (int) (value - remainder);
                                longValue = (long) (remainder / 10.0);
                            } else {
                                blackSuffix = "";
                            }
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                blackSuffix = (int) (value - remainder) + blackSuffix;
                                longValue = (long) (remainder / 10.0);
                            }
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                blackSuffix = (int) (value - remainder) + blackSuffix;
                                longValue = (long) (remainder / 10.0);
                            }
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                blackSuffix = (int) (value - remainder) + blackSuffix;
                                longValue = (long) (remainder / 10.0);
                            }
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                blackSuffix = (int) (value - remainder) + blackSuffix;
                                longValue = (long) (remainder / 10.0);
                            }
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                blackSuffix = (int) (value - remainder) + blackSuffix;
                                longValue = (long) (remainder / 10.0);
                            }
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                double remainder = value - lastDigit;
                                blackSuffix = (int) (value - remainder) + blackSuffix;
                                longValue = (long) (remainder / 10.0);
                            }
                            if (longValue > 0L) {
                                long lastDigit = longValue % 10L;
                                double value = longValue;
                                blackNumber = (int) (value - (value - lastDigit)) + blackSuffix;
                            } else {
                                blackNumber = blackSuffix;
                            }
                        } catch (Exception e) {}
                        // Stored blacklist numbers are tested as stored, without removing spaces,
                        // in the contains check below.
                        int blackCount = activity.prefs.getInt("BlackListLenght", 0);
                        for (int k = 0; k < blackCount; k++) {
                            if (activity.prefs.getString("numberBlackList" + k, "").contains(blackNumber)) {
                                activity.onBlacklist = true;
                            }
                        }
                        // A blacklist match takes precedence, so when a number is on both lists
                        // only the blacklist warning is shown.
                        if (activity.onBlacklist) {
                            // Cancel on either warning closes the picker through
                            // FinishActivityClickListener. show() does not block, so later checked
                            // rows are still scanned.
                            new AlertDialog.Builder(activity).setTitle(R.string.on_blacklist_title).setMessage(R.string.on_blacklist_message)
                                    .setNegativeButton(android.R.string.cancel, new FinishActivityClickListener(activity, 0))
                                    .setIcon(android.R.drawable.ic_dialog_alert).show();
                        } else if (activity.onWhitelist) {
                            new AlertDialog.Builder(activity).setTitle(R.string.on_whitelist_title).setMessage(R.string.on_whitelist_message)
                                    .setNegativeButton(android.R.string.cancel, new FinishActivityClickListener(activity, 1))
                                    .setIcon(android.R.drawable.ic_dialog_alert).show();
                        } else {
                            // The new entry goes at the index equal to the old length. For
                            // example, a length of 2 writes BlackList2 and numberBlackList2 and
                            // stores 3. The name comes from names[index], and the number is the
                            // full stripped string, not the eight-digit suffix.
                            activity.count = activity.prefs.getInt("BlackListLenght", 0) + 1;
                            (activity.editor = activity.prefs.edit()).putInt("BlackListLenght", activity.count);
                            activity.editor.putString("BlackList" + (activity.count - 1), activity.names[index]);
                            activity.editor.putString("numberBlackList" + (activity.count - 1),
                                    activity.numbers[index].replaceAll(" ", "").toString().replace("+", ""));
                            activity.editor.apply();
                            // finish() only schedules the close, and the while loop goes on, so
                            // several checked contacts can each be added in one click. Because
                            // apply() updates the in-memory preferences at once, each later
                            // addition reads the new length.
                            activity.finish();
                        }
                    }
                    index++;
                }
            }
            default: {
                activity.startActivity(new Intent(activity, Blacklist_Blocker_Activity.class));
                activity.finish();
                int currentCounter = Blocklist_Contact_Activity.counter;
                // The dispatcher is cancelled before the ResetAction is dispatched, in the same
                // order as the blacklist menu's action 0.
                AppContainer.dispatcher.cancel();
                AppContainer.dispatcher.dispatch(new ResetAction());
                return;
            }
        }
    }
}
