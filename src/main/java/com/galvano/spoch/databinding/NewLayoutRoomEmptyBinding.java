/*
 * Satisfies the ViewBinding interface for a layout with a LinearLayout root and no retained views;
 * the private constructor stores nothing and getRoot returns null.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class NewLayoutRoomEmptyBinding implements ViewBinding {

    private NewLayoutRoomEmptyBinding(
            @NonNull LinearLayout rootLayout
    ) {
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
