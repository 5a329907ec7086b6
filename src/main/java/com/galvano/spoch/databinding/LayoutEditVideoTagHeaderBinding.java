/*
 * Keeps the LinearLayout root of the video tag header and returns it from getRoot with that type.
 * The private constructor also receives a CircleImageView, a TextView, three LinearLayouts, a
 * ConstraintLayout and an ImageView, and assigns none of them, so those views are reached only
 * through the root's tree.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutEditVideoTagHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutEditVideoTagHeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView userIcon, @NonNull TextView userName, @NonNull LinearLayout linearLayout, @NonNull LinearLayout tagGroup, @NonNull ConstraintLayout threadInfoContainer, @NonNull ImageView showMoreButton, @NonNull LinearLayout linearLayout2) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
