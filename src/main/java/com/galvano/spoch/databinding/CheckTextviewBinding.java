/*
 * Wraps a layout whose root is itself a TextView; getRoot returns that TextView, set once in the
 * private constructor.
 */
package com.galvano.spoch.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckTextviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private CheckTextviewBinding(@NonNull TextView rootView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

}
