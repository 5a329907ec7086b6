/*
 * Holds the ConstraintLayout root of a layout pairing a WebView with a ProgressBar; getRoot
 * returns that root.
 */
package com.galvano.spoch.databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutTermBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only rootView is stored; the web and progress views are found through getRoot.
     */
    private LayoutTermBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
