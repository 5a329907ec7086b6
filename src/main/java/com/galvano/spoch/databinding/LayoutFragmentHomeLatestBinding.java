/*
 * Wraps a single view that is both the public divider field and the root returned by getRoot; the
 * RecyclerView argument is not kept.
 */
package com.galvano.spoch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentHomeLatestBinding implements ViewBinding {
    public final View divider;

    private LayoutFragmentHomeLatestBinding(@NonNull View divider, @NonNull RecyclerView recyclerView) {
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first constructor argument, the same object as the divider field.
        return divider;
    }
}
