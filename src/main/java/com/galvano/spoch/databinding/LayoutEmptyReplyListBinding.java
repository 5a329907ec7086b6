/*
 * Holds a single ConstraintLayout root and returns it from getRoot; nothing else is kept.
 */
package com.galvano.spoch.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyReplyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor is private and no factory is shown here, so instances can only be created
     * from inside this class.
     */
    private LayoutEmptyReplyListBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
