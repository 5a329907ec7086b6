/*
 * Stores the LinearLayout root of the column settings options list and returns it from getRoot;
 * the nested LinearLayout and the RecyclerView given to the private constructor are not kept in
 * fields.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutColumnSettingsPopupMenuOptionsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutColumnSettingsPopupMenuOptionsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
