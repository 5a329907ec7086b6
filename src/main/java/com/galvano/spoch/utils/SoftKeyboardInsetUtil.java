/*
 * Pads a root view so content sits above the on-screen keyboard: left and right padding come from
 * the system gesture insets, top is always zero, and bottom is the keyboard inset only when it
 * exceeds the gesture inset (returning true), otherwise zero (returning false).
 */
package com.galvano.spoch.utils;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public class SoftKeyboardInsetUtil {
    public final boolean adjustPaddingForKeyboard(View rootView, WindowInsets windowInsets) {
        Insets imeInsets = windowInsets.getInsets(WindowInsets.Type.ime());
        Insets navigationBarInsets = windowInsets.getInsets(WindowInsets.Type.systemGestures());

        var left = navigationBarInsets.left;
        var right = navigationBarInsets.right;
        var bottom = imeInsets.bottom;

        if(bottom > navigationBarInsets.bottom) {
            rootView.setPadding(left, 0, right, bottom);
            return true;
        } else {
            rootView.setPadding(left, 0, right, 0);
        }
        return false;
    }
}
