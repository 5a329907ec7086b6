/*
 * Binding for a team selection layout that keeps only its root LinearLayout. The RecyclerView and
 * empty-list TextView given to the private constructor are not stored, so getRoot is the only
 * access.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentReceivingSharingTeamSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;


    private FragmentReceivingSharingTeamSelectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView teamSelectionRecycler, @NonNull TextView emptyListTextView) {
        this.rootView = rootView;
    }


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
