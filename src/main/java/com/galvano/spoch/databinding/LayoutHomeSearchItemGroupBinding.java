/*
 * Holds the root LinearLayout of a group row in search results and returns it from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHomeSearchItemGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The text argument is not kept; only rootView is stored.
     */
    private LayoutHomeSearchItemGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
