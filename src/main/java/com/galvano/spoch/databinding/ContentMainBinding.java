/*
 * Wraps the main content area, a FrameLayout root that getRoot returns; the private constructor
 * also receives the content frame layout.
 */
package com.galvano.spoch.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class ContentMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ContentMainBinding(@NonNull FrameLayout rootView,
                               @NonNull FrameLayout mainContentFrameLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
