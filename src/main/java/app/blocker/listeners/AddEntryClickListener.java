/*
 * Saves a name and number typed into an add dialog as the new last entry of the blacklist or
 * whitelist in the owning screen's SharedPreferences, then reloads that screen's list. It reaches
 * the screen through listener, which must be a ListTypeClickListener whose target is the matching
 * menu listener. A list type of 0 picks the blacklist and any other value picks the whitelist.
 */
package app.blocker.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.d.apps.studio.call.blocker.blacks.Blacklist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Blocker_Activity;

public final class AddEntryClickListener implements DialogInterface.OnClickListener {
    public final int listType;
    public final DialogInterface.OnClickListener listener;
    public final EditText primaryText;
    /**
     * ListTypeClickListener passes its note field as primaryText and its number field as
     * secondaryText, so the note becomes the stored name.
     */
    public final EditText secondaryText;

    public AddEntryClickListener(DialogInterface.OnClickListener listener, EditText primaryText, EditText secondaryText, int listType) {
        this.listType = listType;
        this.listener = listener;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.listType) {
            case 0: {
                Blacklist_Blocker_Activity activity = ((BlockerMenuClickListener) ((ListTypeClickListener) this.listener).target).activity;
                String name = this.primaryText.getText().toString();
                String number = this.secondaryText.getText().toString();
                // The new entry takes the old length as its index. With BlackListLenght at 3,
                // count becomes 4 and the keys BlackList3 and numberBlackList3 are written. Empty
                // fields are stored as empty strings.
                activity.count = activity.prefs.getInt("BlackListLenght", 0) + 1;
                activity.editor = activity.prefs.edit();
                activity.editor.putInt("BlackListLenght", activity.count);
                activity.editor.putString("BlackList" + (activity.count - 1), name);
                activity.editor.putString("numberBlackList" + (activity.count - 1), number);
                activity.editor.apply();
                // apply() updates the in-memory preferences at once, so any preference read made
                // by the reload already includes the new entry.
                activity.loadBlacklist();
                return;
            }
            default: {
                Whitelist_Blocker_Activity activity = ((WhitelistMenuClickListener) ((ListTypeClickListener) this.listener).target).activity;
                String name = this.primaryText.getText().toString();
                String number = this.secondaryText.getText().toString();
                activity.count = activity.prefs.getInt("WhiteListLenght", 0) + 1;
                activity.editor = activity.prefs.edit();
                activity.editor.putInt("WhiteListLenght", activity.count);
                activity.editor.putString("WhiteList" + (activity.count - 1), name);
                activity.editor.putString("numberWhiteList" + (activity.count - 1), number);
                activity.editor.apply();
                activity.loadWhitelist();
                return;
            }
        }
    }
}
