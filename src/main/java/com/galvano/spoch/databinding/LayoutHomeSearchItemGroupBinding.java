package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with a LinearLayout root and one TextView.
 */
public final class LayoutHomeSearchItemGroupBinding implements ViewBinding {
    private LayoutHomeSearchItemGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    }
}
