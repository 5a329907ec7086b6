/*
 * Implements ViewBinding for a RelativeLayout root that holds a title, a circular icon and two
 * LinearLayouts, contentLayout and controlLayout. The private constructor receives all five views
 * and stores none, so getRoot returns null and no child is reachable through it.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class NewLayoutThreadChartSelectedTagItemBinding implements ViewBinding {

    private NewLayoutThreadChartSelectedTagItemBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull CircleImageView iconView,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout controlLayout
    ) {
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
