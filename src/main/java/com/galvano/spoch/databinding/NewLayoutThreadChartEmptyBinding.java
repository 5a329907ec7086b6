/*
 * Implements ViewBinding for a LinearLayout root with two TextViews, titleView and descriptView;
 * the private constructor stores none of them and getRoot returns null, so the binding exposes no
 * views at all.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class NewLayoutThreadChartEmptyBinding implements ViewBinding {

    private NewLayoutThreadChartEmptyBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull TextView descriptView
    ) {
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
