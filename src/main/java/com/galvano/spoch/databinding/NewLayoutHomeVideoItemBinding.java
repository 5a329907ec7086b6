/*
 * Binding for a home video item. Several constructor parameters are marked Nullable, so those
 * views may be absent, but none of them are stored. rootView comes from the final viewRoot
 * argument and is what getRoot returns.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewLayoutHomeVideoItemBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    private NewLayoutHomeVideoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout footerLayoutView,
            @Nullable ConstraintLayout safetyHeaderView, @Nullable ImageView smallVideoEventView,
            @Nullable ImageView smallVideoImageView,
            @NonNull CircleImageView videoImageView,
            @Nullable CircleImageView avatarView, @Nullable ConstraintLayout popupMenuView,
            @NonNull ConstraintLayout overlayFooterView,
            @NonNull RecyclerView firstTagList,
            @NonNull LayoutVideoTagCountBinding secondTagList,
            @Nullable TextView bottomTextView,
            @NonNull TextView safetyHeaderTextView,
            @NonNull TextView titleView,
            @Nullable TextView usernamePlumbVideoItemVideoView,
            @Nullable TextView usernameVideoView,
            @NonNull View viewRoot) {

        // Uses viewRoot rather than the rootView ConstraintLayout, so getRoot may differ from the
        // first argument.
        this.rootView = viewRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
