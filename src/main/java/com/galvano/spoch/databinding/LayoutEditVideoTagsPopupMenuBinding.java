/*
 * Wraps a layout whose root is a LinearLayoutCompat and exposes nothing beyond that root through
 * getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a popup menu row with a LinearLayoutCompat root. The root is its only field.
 */
public final class LayoutEditVideoTagsPopupMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The two ConstraintLayouts, both ImageViews and both TextViews are accepted and then dropped,
     * so callers cannot reach them through this binding.
     */
    private LayoutEditVideoTagsPopupMenuBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull ImageView arrowMenu, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

}
