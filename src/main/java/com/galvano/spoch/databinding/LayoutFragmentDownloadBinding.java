/*
 * Keeps a ConstraintLayout root plus a list, a title text, an empty-state text and two divider
 * views. Every view is stored exactly as passed to the private constructor.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView empty;

    public final View firstDivider;
    public final View secondDivider;

    /**
     * view becomes firstDivider and view2 becomes secondDivider. Both are plain View, so callers
     * must pass them in this order or the dividers swap without any compile error.
     */
    private LayoutFragmentDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView empty, @NonNull View view, @NonNull View view2) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.empty = empty;
        this.firstDivider = view;
        this.secondDivider = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
