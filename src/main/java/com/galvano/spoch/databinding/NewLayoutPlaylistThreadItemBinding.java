/*
 * Implements ViewBinding for a layout whose one retained reference is overlayView. The constructor
 * receives the ConstraintLayout root and many child views but stores just that one, so getRoot has
 * no root to hand back.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class NewLayoutPlaylistThreadItemBinding implements ViewBinding {
    public final View overlayView;

    private NewLayoutPlaylistThreadItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @Nullable FrameLayout statusLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView iconView,
            @NonNull CircleImageView avatarView,
            @NonNull CircleImageView avatarBorderView,
            @NonNull ImageView iconCenterView,
            @NonNull ConstraintLayout infoLayout,
            @NonNull ConstraintLayout overlayLayout,
            @NonNull FrameLayout playPauseLayout,
            @NonNull RelativeLayout dataLayout,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView countView,
            @NonNull TextView timeView,
            @NonNull AppCompatTextView contentView,
            @NonNull TextView menuView,
            @NonNull RelativeLayout videoLayout,
            @NonNull View overlayView
    ) {
        this.overlayView = overlayView;
    }

    /**
     * Every caller of getRoot on this binding receives null, so code that needs the root view must
     * hold it separately.
     */
    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
