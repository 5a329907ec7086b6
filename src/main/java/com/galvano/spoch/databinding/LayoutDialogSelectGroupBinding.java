/*
 * Wraps the RelativeLayout root of the select-group dialog; the LinearLayout and TextView handed
 * to the private constructor are not stored, so getRoot is the only access point.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogSelectGroupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutDialogSelectGroupBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout selectCategory, @NonNull TextView menuTile) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
