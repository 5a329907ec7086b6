/*
 * Holds the root RelativeLayout of a layout that also has a FrameLayout and a TextView, and
 * returns that root from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentPlaylistAnnotationsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * containerThumbnailInfo and tvThumbnailTitle are accepted but not stored; only the root
     * remains.
     */
    private LayoutFragmentPlaylistAnnotationsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout containerThumbnailInfo, @NonNull TextView tvThumbnailTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
