/*
 * Runs when the column popup closes: it restores full-screen mode on the fragment's dialog window,
 * clears one window flag and clears the fragment's reference to the popup.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu;

import android.app.Dialog;
import android.widget.PopupWindow;

import com.galvano.spoch.utils.FullScreenUtil;

import java.util.Objects;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final TagSettingsPopupMenuDialogFragment fragment;

    public PopupDismissListener(TagSettingsPopupMenuDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        Dialog dialog = this.fragment.getDialog();
        // Throws NullPointerException right away if the fragment no longer has a dialog.
        Objects.requireNonNull(dialog);
        FullScreenUtil.enableFullScreen(dialog.getWindow());
        this.fragment.getDialog().getWindow().clearFlags(8);
        this.fragment.columnPopupWindow = null;
    }
}
