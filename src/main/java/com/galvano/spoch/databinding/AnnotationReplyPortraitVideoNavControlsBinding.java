/*
 * Wraps the root ConstraintLayout of the portrait video navigation controls for ViewBinding;
 * getRoot returns the root passed to the private constructor.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AnnotationReplyPortraitVideoNavControlsBinding implements ViewBinding {

    private AnnotationReplyPortraitVideoNavControlsBinding(@NonNull ConstraintLayout rootView,
                                                           @NonNull ConstraintLayout innerLayout,
                                                           @NonNull ImageView startImageView,
                                                           @NonNull ImageView middleImageView,
                                                           @NonNull ImageView endImageView,
                                                           @NonNull ImageView endEndImageView) {
        this.rootView = rootView;
    }

    /**
     * Although declared after the constructor, this is still a blank final, so the constructor's
     * single assignment is required and no other code can change it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
