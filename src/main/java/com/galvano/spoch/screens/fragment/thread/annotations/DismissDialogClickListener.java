/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view was clicked.
 */
package com.galvano.spoch.screens.fragment.thread.annotations;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener{

    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();

    }
}
