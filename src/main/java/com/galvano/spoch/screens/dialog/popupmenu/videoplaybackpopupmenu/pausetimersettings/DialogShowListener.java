/*
 * When the dialog is shown, clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM from its window so
 * it acts as a normal focusable window toward touch focus and the input method. A dialog without a
 * window is left as it is.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

public final class DialogShowListener implements DialogInterface.OnShowListener {

  public final Dialog dialog;

  public DialogShowListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onShow(DialogInterface dialogInterface) {
    // Clear the not-focusable and alt-focusable-IME flags
    Window dialogWindow = dialog.getWindow();

    if (dialogWindow != null) {
      dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
  }
}
