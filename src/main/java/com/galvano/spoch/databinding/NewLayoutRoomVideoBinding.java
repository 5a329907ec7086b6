/*
 * Exposes two plain child views, topView and bottomView, of a ConstraintLayout-rooted layout
 * through the ViewBinding interface. The private constructor takes the root along with image,
 * avatar, text and container views but keeps only those two, and getRoot returns null, so the
 * binding cannot supply its root.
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
public final class NewLayoutRoomVideoBinding implements ViewBinding {
    public final View topView;
    public final View bottomView;

    private NewLayoutRoomVideoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull CircleImageView avatarView,
            @NonNull CircleImageView avatarBorderView,
            @NonNull View topView,
            @NonNull RelativeLayout timeLayout,
            @NonNull LinearLayout tagLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull View bottomView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView countView,
            @NonNull TextView detailView,
            @NonNull TextView noteView,
            @Nullable ConstraintLayout headerLayout,
            @Nullable ConstraintLayout bottomLayout
    ) {
        this.topView = topView;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
