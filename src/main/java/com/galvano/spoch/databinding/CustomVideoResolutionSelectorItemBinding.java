/*
 * Wraps one row of the video resolution selector. The private constructor takes the LinearLayout
 * root, a check ImageView and a resolution TextView. getRoot returns the root, which is final and
 * never null.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class CustomVideoResolutionSelectorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CustomVideoResolutionSelectorItemBinding(@NonNull LinearLayout rootView,
                                                     @NonNull ImageView checkImageView,
                                                     @NonNull TextView videoResolutionTextView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
