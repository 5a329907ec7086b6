/*
 * Holds the root LinearLayout of a room row. The image, button and text views passed to the
 * constructor are not stored, and getRoot returns only the root.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewLayoutHomeRoomRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NewLayoutHomeRoomRowBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView circleImageView,
            @NonNull ImageView callButtonView, @NonNull TextView centerTextView,
            @NonNull TextView descriptionView, @NonNull LinearLayout centerLayoutView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
