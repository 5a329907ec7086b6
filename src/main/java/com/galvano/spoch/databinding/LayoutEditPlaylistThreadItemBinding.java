/*
 * Stores the RelativeLayout root of a playlist thread item and returns it from getRoot; the title
 * TextView and inner RelativeLayout given to the private constructor are not kept.
 */
package com.galvano.spoch.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEditPlaylistThreadItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;


    private LayoutEditPlaylistThreadItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleTextView, @NonNull RelativeLayout listStyle) {
        this.rootView = rootView;
    }


    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
