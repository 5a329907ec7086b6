/*
 * Holds the root FrameLayout of a layout that also holds a RecyclerView, and returns it from
 * getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentHomePlaylistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only the root is stored; the recyclerView argument is dropped after construction.
     */
    private LayoutFragmentHomePlaylistBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
