/*
 * Wraps a tag set member list item. It holds the ConstraintLayout root, which getRoot returns,
 * plus two views that callers can reach directly: a selection overlay and a divider overlay.
 */
package com.galvano.spoch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterTagSetMemberItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned once in the constructor from its non-null parameters, so these overlay references
     * never change for a binding's life.
     */
    public final View selectionOverlayView;
    public final View dividerOverlay;

    /**
     * Of the eight views passed in, the root and the two overlays are the ones this binding
     * exposes.
     */
    private AdapterTagSetMemberItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ConstraintLayout innerLayout,
                                                 @NonNull AppCompatImageView trailingImageView,
                                                 @NonNull CircleImageView leadingImageView,
                                                 @NonNull AppCompatImageView selectionIconView,
                                                 @NonNull AppCompatTextView titleTextView,
                                                 @NonNull View selectionOverlayView,
                                                 @NonNull View dividerOverlay) {
        this.rootView = rootView;
        this.selectionOverlayView = selectionOverlayView;
        this.dividerOverlay = dividerOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
