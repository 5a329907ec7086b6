/*
 * Wraps a centered text settings menu item whose LinearLayout root, set once in the private
 * constructor, is what getRoot returns.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppSettingsMenuCenteredTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AppSettingsMenuCenteredTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
