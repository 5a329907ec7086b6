/*
 * Holds the LinearLayout root of the video tag row; the TextView and the CircleImageView from the
 * hdodenhof library that the private constructor receives are not stored.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutEditVideoTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutEditVideoTagBinding(@NonNull LinearLayout rootView, @NonNull TextView threadTitle, @NonNull CircleImageView listStyle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
