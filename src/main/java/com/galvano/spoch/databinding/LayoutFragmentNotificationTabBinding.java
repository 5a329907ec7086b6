/*
 * Keeps a RelativeLayout root together with an empty-state LinearLayout, a ProgressBar and a
 * RecyclerViewWithEmptyView, each stored exactly as passed.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;

public final class LayoutFragmentNotificationTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerViewWithEmptyView recyclerView;

    private LayoutFragmentNotificationTabBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout emptyView, @NonNull ProgressBar progressBar, @NonNull RecyclerViewWithEmptyView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
