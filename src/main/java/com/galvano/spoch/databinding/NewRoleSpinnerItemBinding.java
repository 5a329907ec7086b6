/*
 * Implements ViewBinding for a layout whose root is a single TextView; the private constructor
 * does not store it, so getRoot returns null.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class NewRoleSpinnerItemBinding implements ViewBinding {

    private NewRoleSpinnerItemBinding(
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
