package com.galvano.core.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Dialogs shared by the base screens.
 */
public class DialogUtils {

    /**
     * A spinning, modal loading dialog; the caller shows and dismisses it.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
