/*
 * Wraps the LinearLayout root of the create-group layout; the EditText passed to the private
 * constructor is not stored, so getRoot is the only way into the tree.
 */
package com.galvano.spoch.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCreateGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutCreateGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText createclubTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
