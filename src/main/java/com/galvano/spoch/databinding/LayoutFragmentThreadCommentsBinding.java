/*
 * Holds the root RelativeLayout of a layout that also has a list and two TextViews, and returns
 * that root from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentThreadCommentsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * recyclerView, pressBackText and footerText are accepted but not stored, so only the root can
     * be reached through this binding.
     */
    private LayoutFragmentThreadCommentsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView pressBackText, @NonNull TextView footerText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
