/*
 * Keeps the root LinearLayout for getRoot; the Button argument is not stored.
 */
package com.galvano.spoch.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutIntroductionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NewLayoutIntroductionBinding(@NonNull LinearLayout rootView, @NonNull Button viewButton) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
