/*
 * Wraps a standard settings menu item. It keeps its LinearLayout root for getRoot and exposes the
 * separator view as a public final field.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings({"UnusedAssignment", "SpellCheckingInspection", "unused"})
public final class AppSettingsMenuStandardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Assigned once from the constructor's non-null separatorView argument, so it never changes
    // for this binding.
    public final View separatorView;

    private AppSettingsMenuStandardItemBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView titleTextView,
                                               @NonNull View separatorView) {
        this.rootView = rootView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
