/*
 * Keeps the LinearLayout root of the playlist editing layout and returns it from getRoot; the
 * FrameLayout, RecyclerView and three TextViews passed to the private constructor are not stored
 * in fields.
 */
package com.galvano.spoch.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutEditPlaylistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;


    private LayoutEditPlaylistBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout linearLayout, @NonNull RecyclerView listView, @NonNull TextView menuTile, @NonNull TextView emptyView, @NonNull TextView filterButton) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
