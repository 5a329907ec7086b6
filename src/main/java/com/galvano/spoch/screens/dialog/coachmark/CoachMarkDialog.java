/*
 * Holds a platform dialog and a weak reference field, with no methods.
 */
package com.galvano.spoch.screens.dialog.coachmark;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public class CoachMarkDialog {
    public Dialog dialog;

    public WeakReference dialogRef;

    public interface OnDismiss {
    }
}
