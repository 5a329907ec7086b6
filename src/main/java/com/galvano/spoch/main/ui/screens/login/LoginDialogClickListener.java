/*
 * Adapts a Kotlin no-argument function to a dialog button listener. It invokes the function on
 * every click and ignores which dialog and which button fired.
 */
package com.galvano.spoch.main.ui.screens.login;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public LoginDialogClickListener(Function0 function0) {
        this.callback = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.invoke();
    }
}
