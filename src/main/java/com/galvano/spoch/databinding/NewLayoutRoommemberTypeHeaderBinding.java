/*
 * Implements ViewBinding for a LinearLayout root with one TextView; the private constructor stores
 * neither view, so getRoot returns null and the title cannot be reached through the binding.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class NewLayoutRoommemberTypeHeaderBinding implements ViewBinding {

    private NewLayoutRoommemberTypeHeaderBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleView
    ) {
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
