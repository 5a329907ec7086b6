/*
 * Holds the root RelativeLayout of a layout containing a LinearLayout container, a RecyclerView
 * and an empty-state TextView, and returns that root from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentHomeRoomsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Of the four arguments, only rootView is kept; the container, list and empty text are not
     * stored.
     */
    private LayoutFragmentHomeRoomsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container, @NonNull RecyclerView rvTopic, @NonNull TextView tvEmptyView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
