/*
 * Keeps only the LinearLayout root of the change-speed popup; the private constructor also takes a
 * NestedScrollView and nine menu TextViews, none of which is stored, so callers find them under
 * getRoot().
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class LayoutChangeSpeedPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutChangeSpeedPopupBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollboxContainer, @NonNull TextView menuText1, @NonNull TextView menuText2, @NonNull TextView menuText3, @NonNull TextView menuText4, @NonNull TextView menuText5, @NonNull TextView menuText6, @NonNull TextView menuText7, @NonNull TextView menuText8, @NonNull TextView menuText9) {
        this.rootView = rootView;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
