/*
 * Holds a LinearLayout root and returns it from getRoot; the binding has no other state.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyRoomHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Stores the root as given, with no lookup or check.
     */
    private LayoutEmptyRoomHolderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
