/*
 * Wraps a dark-text custom tab layout. Its LinearLayout root, fixed by the private constructor, is
 * returned from getRoot; a title text view is also passed in.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomTabLayoutDarkTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CustomTabLayoutDarkTextBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView titleTextView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
