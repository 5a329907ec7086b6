package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutColumnSettingsPopupMenuOptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The root and divider are the only views kept as fields. They are final and are set once in
     * the constructor.
     */
    public final View divider;

    private LayoutColumnSettingsPopupMenuOptionItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView icon, @NonNull TextView title, @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

}
