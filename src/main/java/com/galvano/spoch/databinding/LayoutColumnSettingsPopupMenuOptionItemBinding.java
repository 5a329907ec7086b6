package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutColumnSettingsPopupMenuOptionItemBinding implements ViewBinding {
    /**
     * divider is the only view kept as a field. It is final and is set once in the constructor.
     */
    public final View divider;

    private LayoutColumnSettingsPopupMenuOptionItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView icon, @NonNull TextView title, @NonNull View divider) {
        this.divider = divider;
    }


}
