/*
 * Holds the home header's root LinearLayout. The constructor accepts the header's child views but
 * keeps only the root, so getRoot is the only way to reach any view through this object.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutHomeHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NewLayoutHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView addSpaceIconView,
            @NonNull LinearLayout searchLayout,
            @NonNull LinearLayout forYouTabTitle,
            @NonNull RecyclerView header, @NonNull ComposeView searchView, @NonNull ComposeView tabLayoutView,
            @NonNull TextView allTextView,
            @NonNull TextView forYouTextView, @NonNull TextView friendsTextView,
            @NonNull TextView globalTextView,
            @NonNull TextView myPostTextView, @NonNull TextView followingTextView,
            @NonNull TextView titleTextView, @NonNull TextView viewSpacesTextView) {
        // Every argument other than rootView is ignored and not stored.
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
