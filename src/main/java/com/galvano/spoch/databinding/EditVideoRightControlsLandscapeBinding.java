/*
 * Binding for a landscape controls layout that keeps only its root view; the private constructor
 * also receives a LinearLayout and cancel and save buttons but stores none of them, so getRoot is
 * the only access.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EditVideoRightControlsLandscapeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    private EditVideoRightControlsLandscapeBinding(@NonNull View rootView, @NonNull LinearLayout linearLayout, @NonNull Button cancelButton, @NonNull Button saveButton) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
