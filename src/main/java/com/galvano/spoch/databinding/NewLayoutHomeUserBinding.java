/*
 * Wraps a CircleImageView as the root and returns it from getRoot. The second CircleImageView
 * argument is discarded.
 */
package com.galvano.spoch.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewLayoutHomeUserBinding implements ViewBinding {
    @NonNull
    private final CircleImageView rootView;

    private NewLayoutHomeUserBinding(@NonNull CircleImageView rootView, @NonNull CircleImageView user_pic_with_border) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CircleImageView getRoot() {
        return rootView;
    }

}
