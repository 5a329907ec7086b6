package com.galvano.spoch.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout root with the main content FrameLayout and a progress bar.
 */
@SuppressWarnings("unused")
public final class EditVideoContentMainBinding implements ViewBinding {

    private EditVideoContentMainBinding(@NonNull FrameLayout rootView,
                                        @NonNull FrameLayout mainContentFrameLayout,
                                        @NonNull ProgressBar progressBar) {
    }

}
