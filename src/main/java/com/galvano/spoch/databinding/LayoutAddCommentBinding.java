/*
 * Holds the LinearLayout root of the add-comment layout; of the four views its private constructor
 * receives, only the root is kept, and getRoot returns it as a LinearLayout.
 */
package com.galvano.spoch.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAddCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;


    private LayoutAddCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText comment, @NonNull TextView postButton, @NonNull TextView imageButton) {
        this.rootView = rootView;
    }


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
