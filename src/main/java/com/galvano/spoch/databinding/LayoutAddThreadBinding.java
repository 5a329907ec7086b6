/*
 * Keeps the LinearLayout root of the add-thread layout and returns it from getRoot; the private
 * constructor also receives a RecyclerView and four TextViews but stores none of them, so they are
 * reached through the root's view tree.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutAddThreadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;


    private LayoutAddThreadBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView noticebarListView, @NonNull TextView emptyText, @NonNull TextView title, @NonNull TextView addnew, @NonNull TextView cancel) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
