package com.galvano.spoch.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.utils.CircleImageView;

/**
 * View binding whose root and only named view are CircleImageViews.
 */
public final class NewLayoutHomeUserBinding implements ViewBinding {

    private NewLayoutHomeUserBinding(@NonNull CircleImageView rootView, @NonNull CircleImageView user_pic_with_border) {
    }

}
