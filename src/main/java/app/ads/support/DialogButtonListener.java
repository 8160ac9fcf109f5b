/*
 * Calls cancel rather than dismiss, so any cancel listener on the dialog also runs; kind does not
 * change what happens.
 */
package app.ads.support;

import android.content.DialogInterface;

/**
 * Cancel button of the manual entry dialogs: 2 on the blacklist, 4 on the whitelist.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
