/*
 * Implements ViewBinding for a RelativeLayout root holding an icon and a title; the private
 * constructor receives these three views and stores none, and getRoot returns null.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class NewLayoutRoommemberTypeGroupBinding implements ViewBinding {

    private NewLayoutRoommemberTypeGroupBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView iconView,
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
