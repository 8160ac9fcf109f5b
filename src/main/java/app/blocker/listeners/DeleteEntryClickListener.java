/*
 * Removes one entry from the stored blacklist or whitelist after a confirm dialog, keeping the
 * indexed keys contiguous. The owning screen comes from the owner field of a
 * ListLongClickListener. A list type of 0 treats that screen as the blacklist screen and any other
 * value as the whitelist screen. Later entries are copied one slot down, the stored length drops
 * by one, and the screen reloads its list.
 */
package app.blocker.listeners;

import android.content.DialogInterface;
import android.widget.AdapterView;

import app.ads.support.ListLongClickListener;

import keys.KeyUtil;

import com.d.apps.studio.call.blocker.blacks.Blacklist_Blocker_Activity;
import com.d.apps.studio.call.blocker.blacks.Whitelist_Blocker_Activity;

public final class DeleteEntryClickListener implements DialogInterface.OnClickListener {
    public final int listType;
    public final AdapterView.OnItemLongClickListener listener;
    /**
     * Zero-based index of the entry to remove, in the same numbering as the stored keys.
     */
    public final int position;

    public DeleteEntryClickListener(AdapterView.OnItemLongClickListener listener, int position, int listType) {
        this.listType = listType;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i;
        switch (this.listType) {
            case 0: {
                Blacklist_Blocker_Activity activity = (Blacklist_Blocker_Activity) ((ListLongClickListener) this.listener).owner;
                activity.count = activity.prefs.getInt("BlackListLenght", 0);
                // Shift every following entry one place down over the removed one
                for (i = this.position; i < activity.count - 1; i++) {
                    activity.editor = activity.prefs.edit();
                    // Writes go through KeyUtil.indexedKey while reads join the prefix and index
                    // directly, so the shift relies on both forming the same key. For example,
                    // with length 4 and position 1, slot 2 is copied to 1 and slot 3 to 2. Slot 3
                    // stays in preferences but lies past the new length of 3.
                    activity.editor.putString(KeyUtil.indexedKey(i, "BlackList"), activity.prefs.getString("BlackList" + (i + 1), ""));
                    activity.editor.putString(KeyUtil.indexedKey(i, "numberBlackList"), activity.prefs.getString("numberBlackList" + (i + 1), ""));
                    activity.editor.apply();
                }
                activity.editor = activity.prefs.edit();
                // When position is the last index the loop does nothing, and only the length
                // shrinks.
                activity.editor.putInt("BlackListLenght", activity.count - 1);
                activity.editor.apply();
                activity.loadBlacklist();
                return;
            }
            default: {
                Whitelist_Blocker_Activity activity = (Whitelist_Blocker_Activity) ((ListLongClickListener) this.listener).owner;
                activity.count = activity.prefs.getInt("WhiteListLenght", 0);
                for (i = this.position; i < activity.count - 1; i++) {
                    activity.editor = activity.prefs.edit();
                    activity.editor.putString(KeyUtil.indexedKey(i, "WhiteList"), activity.prefs.getString("WhiteList" + (i + 1), ""));
                    activity.editor.putString(KeyUtil.indexedKey(i, "numberWhiteList"), activity.prefs.getString("numberWhiteList" + (i + 1), ""));
                    activity.editor.apply();
                }
                activity.editor = activity.prefs.edit();
                activity.editor.putInt("WhiteListLenght", activity.count - 1);
                activity.editor.apply();
                activity.loadWhitelist();
                return;
            }
        }
    }
}
