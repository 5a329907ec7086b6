/*
 * Binding for a home video card that stores only the viewRoot argument. getRoot returns that View,
 * not the ConstraintLayout passed as rootView, and the nested tag binding and text views are
 * dropped.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewLayoutHomeVideoBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    private NewLayoutHomeVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull CircleImageView userPic,
            @NonNull ConstraintLayout videoCardLayout,
            @NonNull LayoutVideoTagCountBinding viewTags,
            @NonNull TextView channelEmailView,
            @NonNull TextView channelNameView,
            @NonNull TextView lineTextView,
            @NonNull View viewRoot) {
        // Takes the root from the final argument; the other parameters do not affect the result.
        this.rootView = viewRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
