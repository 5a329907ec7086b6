/*
 * Keeps the root LinearLayout of a search layout and three divider views. The search field, clear
 * button, containers, progress bar, list and empty text are accepted by the constructor but not
 * stored.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutHomeSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final View divider1;
    public final View divider2;
    public final View divider3;

    /**
     * divider1, divider2 and divider3 map one-to-one to fields of the same name and are the last
     * three arguments. All three are plain View, so swapping them at a call site compiles without
     * error.
     */
    private LayoutHomeSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull ImageView btnClear, @NonNull RelativeLayout containerHistory, @NonNull RelativeLayout containerMember, @NonNull RelativeLayout containerGroup, @NonNull LinearLayout emptyView, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvList, @NonNull TextView tvEmpty, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
