/*
 * Implements ViewBinding for a ConstraintLayout holding ImageViews named for play, previous, next,
 * forward, back and repeat, plus an inner control ConstraintLayout. The private constructor stores
 * none of them and getRoot returns null.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class PlaylistPortraitVideoNavControlsBinding implements ViewBinding {

    private PlaylistPortraitVideoNavControlsBinding(
            @NonNull ConstraintLayout rootLayout,
            @Nullable ImageView playNextView,
            @Nullable ImageView forwardView,
            @NonNull ImageView playView,
            @Nullable ImageView backView,
            @NonNull ImageView previousView,
            @Nullable ImageView repeatView,
            @NonNull ConstraintLayout controlView
    ) {
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
