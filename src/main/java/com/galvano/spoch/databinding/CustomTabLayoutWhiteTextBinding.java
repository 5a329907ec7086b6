/*
 * Wraps the white-text variant of the custom tab layout. Its private constructor takes a
 * LinearLayout root and a title TextView, and getRoot returns that root.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomTabLayoutWhiteTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CustomTabLayoutWhiteTextBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView titleTextView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
