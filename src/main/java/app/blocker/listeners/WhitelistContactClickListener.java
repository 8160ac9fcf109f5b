/*
 * Handles the buttons of the whitelist contact picker. Kind 0 opens Whitelist_Blocker_Activity,
 * closes the picker and calls Services.events.fire(); any kind other than 0 or 1 clears
 * Services.actions, posts a BackCallback and runs onBackPressed. Kind 1 handles every row flagged
 * 1 in the picker's flags array: it reduces the row's number to its last eight digits or fewer,
 * and looks for it among the whitelist and blacklist entries in the activity's prefs. It then
 * either shows a warning dialog built with DialogDismissListener or appends the contact to the
 * whitelist. The flags, numbers and names arrays are read in parallel by row index.
 */
package app.blocker.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.d.apps.studio.call.blocker.blacks.R;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Contact_Activity;
import core.Services;
import navigation.BackCallback;

public final class WhitelistContactClickListener implements View.OnClickListener {
    public final int kind;
    public final Whitelist_Contact_Activity activity;

    public WhitelistContactClickListener(Whitelist_Contact_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Whitelist_Contact_Activity activity = this.activity;
        switch (kind) {
            case 0:
                // finish() removes the picker from the back stack, so going back from
                // Whitelist_Blocker_Activity does not return here.
                Intent callActivity = new Intent(activity, Whitelist_Blocker_Activity.class);
                activity.startActivity(callActivity);
                activity.finish();
                Services.events.fire();
                break;

            case 1:
                // Every flagged row is processed in turn, and nothing stops the loop after a
                // dialog or finish(), so several flagged rows can each show a dialog or each be
                // appended.
                for (int i = 0; i < activity.flags.length; i++) {
                    if (activity.flags[i] == 1) {
                        // Both markers are reset for each row so that a match on an earlier row
                        // does not carry over.
                        activity.onWhitelist = activity.onBlacklist = false;
                        // Spaces and every '+' are removed before comparing, so "+44 7911 123456"
                        // becomes "447911123456"; the same form is what gets stored below.
                        String whiteNumber = activity.numbers[i].replaceAll(" ", "").toString().replace("+", "");
                        // Only the trailing digits (at most eight) are compared
                        String whiteSuffix = "";
                        try {
                            // Long.valueOf throws on any remaining non-digit character and on
                            // values beyond Long.MAX_VALUE, so such numbers keep their stripped
                            // form. A leading 0 is lost here, so "07911123456" yields the suffix
                            // "11123456", just like the +44 form.
                            long longValue = Long.valueOf(whiteNumber.toString());
                            // Each step moves the last digit of longValue to the front of
                            // whiteSuffix and drops it from longValue. For 447911123456 the seven
                            // steps give whiteSuffix = "1123456" and longValue = 44791, and the
                            // last step adds one more digit to give "11123456".
                            if (longValue > 0L) {
                                double value = longValue;
                                // rest is value with its last digit zeroed, so value - rest is
                                // that digit and rest / 10 holds the remaining digits; for 44791,
                                // rest is 44790, the digit is 1 and longValue becomes 4479.
                                double rest = value - longValue % 10L;
                                whiteSuffix = (int) (value - rest) + whiteSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0L) {
                                double value = longValue;
                                double rest = value - longValue % 10L;
                                whiteSuffix = (int) (value - rest) + whiteSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0L) {
                                double value = longValue;
                                double rest = value - longValue % 10L;
                                whiteSuffix = (int) (value - rest) + whiteSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0L) {
                                double value = longValue;
                                double rest = value - longValue % 10L;
                                whiteSuffix = (int) (value - rest) + whiteSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0L) {
                                double value = longValue;
                                double rest = value - longValue % 10L;
                                whiteSuffix = (int) (value - rest) + whiteSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0L) {
                                double value = longValue;
                                double rest = value - longValue % 10L;
                                whiteSuffix = (int) (value - rest) + whiteSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0L) {
                                double value = longValue;
                                double rest = value - longValue % 10L;
                                whiteSuffix = (int) (value - rest) + whiteSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0L) {
                                double value = longValue;
                                // The eighth digit is prepended without updating longValue, so any
                                // higher digits are dropped.
                                whiteNumber = (int) (value - (value - longValue % 10L)) + whiteSuffix;
                            } else {
                                // When the digits run out before this step, the suffix is the
                                // whole number, so 12345 stays "12345".
                                whiteNumber = whiteSuffix;
                            }
                        } catch (Exception e) {
                            // a number that does not parse is compared as written
                        }

                        // Each stored whitelist number, with spaces removed, matches if it
                        // contains the suffix anywhere, so a stored "447911123456" contains
                        // "11123456". The count key is spelled WhiteListLenght, and the same
                        // spelling is used when writing below.
                        for (int j = 0, max = activity.prefs.getInt("WhiteListLenght", 0); j < max; j++) {
                            String storedNumber = activity.prefs.getString(("numberWhiteList" + j)
                                    , "").replaceAll(" ", "").toString();
                            if (storedNumber.contains(whiteNumber))
                                activity.onWhitelist = true;
                        }

                        // The blacklist check repeats the same reduction to the last eight digits
                        // on a fresh copy of the number.
                        String blackNumber = activity.numbers[i].replaceAll(" ", "").toString().replace("+", "");
                        try {
                            // blackSuffix lives inside the try and is copied to blackNumber only
                            // after every step succeeds, so a parse failure leaves blackNumber as
                            // the stripped string.
                            String blackSuffix = "";
                            long longValue = Long.valueOf(blackNumber.toString());
                            if (longValue > 0) {
                                double value = longValue;
                                double rest = value - longValue % 10;
                                blackSuffix = (int) (value - rest) + blackSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0) {
                                double value = longValue;
                                double rest = value - longValue % 10;
                                blackSuffix = (int) (value - rest) + blackSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0) {
                                double value = longValue;
                                double rest = value - longValue % 10;
                                blackSuffix = (int) (value - rest) + blackSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0) {
                                double value = longValue;
                                double rest = value - longValue % 10;
                                blackSuffix = (int) (value - rest) + blackSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0) {
                                double value = longValue;
                                double rest = value - longValue % 10;
                                blackSuffix = (int) (value - rest) + blackSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0) {
                                double value = longValue;
                                double rest = value - longValue % 10;
                                blackSuffix = (int) (value - rest) + blackSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0) {
                                double value = longValue;
                                double rest = value - longValue % 10;
                                blackSuffix = (int) (value - rest) + blackSuffix;
                                longValue = (long) (rest / 10.0);
                            }
                            if (longValue > 0) {
                                double value = longValue;
                                blackSuffix = (int) (value - (value - longValue % 10)) + blackSuffix;
                            }
                            blackNumber = blackSuffix;
                        } catch (Exception e) {
                            // a number that does not parse is compared as written
                        }
                        // Stored blacklist numbers are compared as stored, without removing
                        // spaces, unlike the whitelist entries above.
                        for (int j = 0, max = activity.prefs.getInt("BlackListLenght", 0); j < max; j++) {
                            String storedNumber = activity.prefs.getString(("numberBlackList" + j)
                                    , "");
                            if (storedNumber.contains(blackNumber))
                                activity.onBlacklist = true;
                        }

                        // A blacklist match wins over a whitelist match: such a row gets the
                        // check_exception notice even if it is also whitelisted, and it is not
                        // saved.
                        if (activity.onBlacklist) {

                            // Pressing cancel in either dialog closes the picker through
                            // DialogDismissListener.
                            new AlertDialog.Builder(activity)
                                    .setTitle(R.string.notice)
                                    .setMessage(R.string.check_exception)
                                    .setNegativeButton(android.R.string.cancel, new DialogDismissListener(activity, 0))
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        } else if (activity.onWhitelist) {

                            new AlertDialog.Builder(activity)
                                    .setTitle(R.string.notice)
                                    .setMessage(R.string.duplicated_numbers)
                                    .setNegativeButton(android.R.string.cancel, new DialogDismissListener(activity, 1))
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        } else {
                            // The new entry goes at an index equal to the old length: with three
                            // stored entries, count becomes 4 and the keys WhiteList3 and
                            // numberWhiteList3 are written.
                            activity.count = activity.prefs.getInt("WhiteListLenght", 0) + 1;

                            activity.editor = activity.prefs.edit();
                            activity.editor.putInt("WhiteListLenght", activity.count);
                            activity.editor.putString(("WhiteList" + (activity.count - 1)), activity.names[i]);
                            // The number is stored in full, stripped of spaces and '+', not as the
                            // eight-digit suffix used for matching.
                            activity.editor.putString(("numberWhiteList" + (activity.count - 1)), activity.numbers[i].replaceAll(" ", "").toString().replace("+", ""));
                            // apply() updates the in-memory prefs at once, so the next flagged row
                            // reads the increased length and takes the following index.
                            activity.editor.apply();
                            // finish() only schedules closing, so the loop still continues with
                            // the remaining rows.
                            activity.finish();
                        }
                    }
                }

                break;

            default:
                Services.actions.clear();
                Services.actions.post(new BackCallback());
                activity.onBackPressed();
        }
    }
}
