/*
 * Wraps a single TextView that is both the root and the whole layout, returned by getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutOptionTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private NewLayoutOptionTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

}
