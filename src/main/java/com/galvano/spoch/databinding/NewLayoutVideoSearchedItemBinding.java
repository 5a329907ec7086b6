/*
 * Implements ViewBinding with overlayView serving both as the one stored field and as the root.
 * The private constructor receives overlayView first, then image, avatar, tag, text and container
 * views, keeping only overlayView, and getRoot returns it.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class NewLayoutVideoSearchedItemBinding implements ViewBinding {
    /**
     * This is also the value getRoot returns, so the root and the exposed overlay are the same
     * object.
     */
    public final View overlayView;

    private NewLayoutVideoSearchedItemBinding(
            @NonNull View overlayView,
            @Nullable ConstraintLayout statusLayout,
            @NonNull ImageView imageView,
            @NonNull CircleImageView avatarView,
            @NonNull CircleImageView avatarBorderView,
            @NonNull RelativeLayout tagControlLayout,
            @NonNull LinearLayout tagLayout,
            @Nullable ConstraintLayout controlLayout,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView countView,
            @NonNull TextView detailView,
            @NonNull TextView noteView,
            @NonNull ConstraintLayout menuLayout,
            @NonNull LinearLayout barLayout
    ) {
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return overlayView;
    }

}
