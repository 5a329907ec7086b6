/*
 * Exposes only the divider of a layout built from InterceptTouchRelativeLayout containers, an
 * MPAndroidChart PieChart and a RecyclerView. The private constructor receives all nine views and
 * keeps the divider alone; getRoot returns null, so the chart, the list and the root must be
 * reached some other way.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.galvano.spoch.utils.InterceptTouchRelativeLayout;

@SuppressWarnings("ALL")
public final class NewLayoutThreadChartBinding implements ViewBinding {
    public final View dividerView;

    private NewLayoutThreadChartBinding(
            @NonNull InterceptTouchRelativeLayout rootLayout,
            @NonNull InterceptTouchRelativeLayout overlayLayout,
            @NonNull LinearLayout labelsLayout,
            @NonNull PieChart chartView,
            @NonNull RecyclerView listView,
            @NonNull TextView titleView,
            @NonNull TextView infoView,
            @NonNull TextView countView,
            @NonNull View dividerView
    ) {
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
