/*
 * Wraps a layout whose root is a LinearLayout. bind casts the given view to LinearLayout, which
 * throws ClassCastException for any other view type, and getRoot returns that same view.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutGroupEmptyBinding implements ViewBinding {

    private NewLayoutGroupEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static NewLayoutGroupEmptyBinding bind(@NonNull View rootView) {

        return new NewLayoutGroupEmptyBinding((LinearLayout) rootView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
