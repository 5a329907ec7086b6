/*
 * Wraps the edit video main content, a FrameLayout root that getRoot returns. The private
 * constructor also receives a content frame layout and a progress bar.
 */
package com.galvano.spoch.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class EditVideoContentMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private EditVideoContentMainBinding(@NonNull FrameLayout rootView,
                                        @NonNull FrameLayout mainContentFrameLayout,
                                        @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
