/*
 * Keeps the root RelativeLayout of a list item and its divider view; getRoot returns the root.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGroupSelectItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    public final View dividerView;

    /**
     * btnClear and searchMemberEditText are not stored, and dividerView2 becomes the public
     * dividerView field.
     */
    private LayoutGroupSelectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear, @NonNull TextView searchMemberEditText, @NonNull View dividerView2) {
        this.rootView = rootView;
        this.dividerView = dividerView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
