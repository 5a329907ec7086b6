/*
 * Keeps the given LinearLayout and returns it from getRoot; no other views are held.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutHomeVideoEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NewLayoutHomeVideoEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
