/*
 * Wraps a settings spacer item; the private constructor takes only a LinearLayout root, which
 * getRoot returns unchanged.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppSettingsMenuSpaceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AppSettingsMenuSpaceItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
