/*
 * Wraps a layout's root view and two of its child views, bottomView and dividerView, behind the
 * ViewBinding interface. The private constructor receives the root and a long list of children but
 * keeps only those three, and getRoot returns the stored root.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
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
public final class NewLayoutPlaylistSearchedItemBinding implements ViewBinding {
    /**
     * The root element of this layout file
     */
    @NonNull
    public final View rootView;
    public final View bottomView;
    public final View dividerView;

    /**
     * Private, so only code inside this class can create an instance.
     */
    private NewLayoutPlaylistSearchedItemBinding(
            @NonNull View rootView,
            @Nullable ConstraintLayout headerLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView playView,
            @NonNull CircleImageView avatarView,
            @NonNull CircleImageView avatarBorderView,
            @Nullable ConstraintLayout infoLayout,
            @Nullable LinearLayout tagLayout,
            @NonNull View bottomView,
            @NonNull FrameLayout contentLayout,
            @Nullable ConstraintLayout statusLayout,
            @NonNull RelativeLayout timeLayout,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView countView,
            @NonNull TextView durationView,
            @Nullable FrameLayout overlayLayout,
            @Nullable LinearLayout actionLayout,
            @Nullable ConstraintLayout footerLayout,
            @Nullable LinearLayout extraLayout,
            @NonNull TextView noteView,
            @NonNull RelativeLayout menuLayout,
            @Nullable View dividerView,
            @Nullable ConstraintLayout bottomLayout
    ) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.dividerView = dividerView;
    }

    /**
     * Returns the view passed as rootView, the only root this binding holds.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
