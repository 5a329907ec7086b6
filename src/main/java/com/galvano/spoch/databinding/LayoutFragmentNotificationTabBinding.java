package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;

/**
 * Binding for a notification tab, which has a RelativeLayout root, an empty view, a progress bar
 * and a RecyclerViewWithEmptyView.
 */
public final class LayoutFragmentNotificationTabBinding implements ViewBinding {
    private LayoutFragmentNotificationTabBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout emptyView, @NonNull ProgressBar progressBar, @NonNull RecyclerViewWithEmptyView recyclerView) {
    }
}
