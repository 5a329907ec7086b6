package com.galvano.spoch.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with a single ConstraintLayout root.
 */
public final class LayoutEmptyReplyListBinding implements ViewBinding {
    private LayoutEmptyReplyListBinding(@NonNull ConstraintLayout constraintLayout) {
    }
}
