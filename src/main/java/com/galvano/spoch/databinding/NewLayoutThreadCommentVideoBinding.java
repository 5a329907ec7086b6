/*
 * Implements ViewBinding for a RelativeLayout row with an ImageView thumbnail, an inner
 * RelativeLayout and name, text and time TextViews. The private constructor stores none of the six
 * views and getRoot returns null.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class NewLayoutThreadCommentVideoBinding implements ViewBinding {

    private NewLayoutThreadCommentVideoBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView thumbnailView,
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
