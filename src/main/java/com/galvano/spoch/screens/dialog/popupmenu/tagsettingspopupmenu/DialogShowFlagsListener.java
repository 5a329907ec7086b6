/*
 * When a dialog is shown, clears window flags on the dialog given at construction, which is not
 * necessarily the one passed to onShow.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

public final class DialogShowFlagsListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public DialogShowFlagsListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // A dialog that has no window is skipped.
        Window window = this.dialog.getWindow();
        // Clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the keyboard can be shown
        if (window != null)
            window.clearFlags(131080);
    }
}
