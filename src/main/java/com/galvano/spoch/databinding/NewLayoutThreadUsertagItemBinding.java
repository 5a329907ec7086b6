/*
 * Implements ViewBinding for a RelativeLayout root wrapping a single CircleImageView avatar; the
 * private constructor keeps neither view and getRoot returns null, so the avatar cannot be reached
 * through this binding.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class NewLayoutThreadUsertagItemBinding implements ViewBinding {

    private NewLayoutThreadUsertagItemBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull CircleImageView avatarView
    ) {
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
