package com.galvano.sso.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.galvano.sso.databinding.ProgressbarBinding;

/**
 * Dialog helpers of the sign-on screens.
 */
public class DialogUtils {

    /**
     * A loading dialog that cannot be cancelled by the user and shows only the progress layout on a
     * transparent window. It is shown once here so its content view can be replaced; callers show
     * it again at will.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // The window is gone; the dialog is still returned and shown later if possible.
        }
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(ProgressbarBinding.inflate(LayoutInflater.from(context)).getRoot());
        return dialog;
    }
}
