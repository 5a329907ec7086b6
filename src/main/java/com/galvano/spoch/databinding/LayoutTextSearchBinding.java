/*
 * Holds the LinearLayout root of the text search layout, which combines a result list, progress
 * bar and texts. getRoot returns that root.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;

public final class LayoutTextSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only rootView is assigned. The list, progress bar and texts have to be looked up from
     * getRoot.
     */
    private LayoutTextSearchBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerViewWithEmptyView recyclerView,
            @NonNull TextView resultText, @NonNull TextView searchText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
