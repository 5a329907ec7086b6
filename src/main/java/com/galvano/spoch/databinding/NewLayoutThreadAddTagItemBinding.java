/*
 * Implements ViewBinding for a RelativeLayout root holding a single TextView; the private
 * constructor keeps neither view, so getRoot returns null and no child is exposed.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class NewLayoutThreadAddTagItemBinding implements ViewBinding {

    private NewLayoutThreadAddTagItemBinding(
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
