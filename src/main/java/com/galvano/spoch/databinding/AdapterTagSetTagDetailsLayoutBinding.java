/*
 * Wraps a tag details row whose LinearLayoutCompat root is returned by getRoot. It also exposes
 * the top and bottom separator views so callers can reach them directly.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public final class AdapterTagSetTagDetailsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Both separators are final and set from non-null constructor arguments, so they are fixed per
     * binding.
     */
    public final View topSeparator;
    public final View bottomSeparator;

    /**
     * Of the seven views passed in, the root and the two separators are the ones kept in fields.
     */
    private AdapterTagSetTagDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView,
                                                 @NonNull ConstraintLayout innerLayout,
                                                 @NonNull CircleImageView leadingImageView,
                                                 @NonNull ImageView trailingImageView,
                                                 @NonNull TextView titleTextView,
                                                 @NonNull View topSeparator,
                                                 @NonNull View bottomSeparator) {
        this.rootView = rootView;
        this.topSeparator = topSeparator;
        this.bottomSeparator = bottomSeparator;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

}
