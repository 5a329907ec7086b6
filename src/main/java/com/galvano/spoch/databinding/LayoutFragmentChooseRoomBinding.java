/*
 * Holds the root LinearLayout of a layout with a search field, a list and suggestion containers,
 * and returns it from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentChooseRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Seven views arrive with the root, including the EditText and the RecyclerView. Only the root
     * is stored, so getRoot is the only way back into this layout through the binding.
     */
    private LayoutFragmentChooseRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull LinearLayout containerTopicSuggest, @NonNull RecyclerView rvList, @NonNull RelativeLayout containerTopicSuggestEmpty, @NonNull TextView tvTitle, @NonNull TextView tvCreateTopic, @NonNull TextView tvSuggestTopic) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
