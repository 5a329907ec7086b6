/*
 * Holds fixed references to the views of one layout: a root frame, two inner frames and a progress
 * bar. The private constructor receives them and stores them unchanged, and getRoot exposes the
 * root frame as the binding's top view.
 */
package com.galvano.sso.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityUnauthororizedBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout unauthorizedContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Being private, this constructor can only be called from inside this class, so every instance
     * is built here.
     */
    private ActivityUnauthororizedBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentContainer,
                                          @NonNull FrameLayout unauthorizedContainer, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.unauthorizedContainer = unauthorizedContainer;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
