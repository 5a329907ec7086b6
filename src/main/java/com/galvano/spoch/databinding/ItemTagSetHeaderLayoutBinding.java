package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTagSetHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root and the two dividers are the only views kept as fields. Both are final and are assigned once in
     * the constructor.
     */
    public final View headerDivider;

    public final View footerDivider;

    private ItemTagSetHeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView searchIcon, @NonNull ImageView editIcon,
            @NonNull ConstraintLayout constraintMainLayout, @NonNull TextView showName, @NonNull View headerDivider,
            @NonNull View footerDivider) {
        this.rootView = rootView;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
