/*
 * Holds the LinearLayout root of the edit-profile dialog and returns it through getRoot. The
 * private constructor also receives an EditText, an ImageView and five TextViews, yet assigns only
 * the root, so those views must be found under the root.
 */
package com.galvano.spoch.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogEditProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutDialogEditProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText editname, @NonNull ImageView profileimage, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView tvLabel, @NonNull TextView tvDeleteMail, @NonNull TextView tvChangeImage) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
