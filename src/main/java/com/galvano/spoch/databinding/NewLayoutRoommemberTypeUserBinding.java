/*
 * Implements ViewBinding for a RelativeLayout root holding an icon, a circular avatar and a name
 * TextView; the private constructor keeps none of the four views, and getRoot returns null, so no
 * view is reachable through this binding.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class NewLayoutRoommemberTypeUserBinding implements ViewBinding {

    private NewLayoutRoommemberTypeUserBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull CircleImageView avatarView,
            @NonNull TextView nameView
    ) {
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
