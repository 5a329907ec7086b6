package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the two dividers.
 */
public final class LayoutFragmentDownloadBinding implements ViewBinding {
    public final View firstDivider;
    public final View secondDivider;

    /**
     * The two plain View arguments map in order: view becomes firstDivider and view2 becomes
     * secondDivider.
     */
    private LayoutFragmentDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView empty, @NonNull View view, @NonNull View view2) {
        this.firstDivider = view;
        this.secondDivider = view2;
    }
}
