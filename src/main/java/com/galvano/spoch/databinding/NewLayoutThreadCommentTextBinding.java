/*
 * Implements ViewBinding for a RelativeLayout row with a circular avatar, an inner RelativeLayout
 * and name, text and time TextViews. The private constructor receives all six views but keeps
 * none, and getRoot returns null.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class NewLayoutThreadCommentTextBinding implements ViewBinding {

    private NewLayoutThreadCommentTextBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull CircleImageView avatarView,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView nameView,
            @NonNull TextView textView,
            @NonNull TextView timeView
    ) {
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
