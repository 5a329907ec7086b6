/*
 * Implements ViewBinding for a RelativeLayout root holding one TextView; the private constructor
 * receives both views but stores neither, so getRoot returns null.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class NewLayoutThreadTagItemBinding implements ViewBinding {

    private NewLayoutThreadTagItemBinding(
            @NonNull RelativeLayout rootLayout,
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
