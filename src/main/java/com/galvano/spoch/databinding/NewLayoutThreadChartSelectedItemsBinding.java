/*
 * Implements ViewBinding for a LinearLayout root containing a RecyclerView and a title TextView.
 * The private constructor keeps none of these three views, so neither the list nor the title can
 * be reached through the binding, and getRoot returns null.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class NewLayoutThreadChartSelectedItemsBinding implements ViewBinding {

    private NewLayoutThreadChartSelectedItemsBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView listView,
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
