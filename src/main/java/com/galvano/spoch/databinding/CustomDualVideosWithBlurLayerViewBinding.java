/*
 * Wraps the dual-video layout with a blur layer: a RelativeLayout root for getRoot, plus the blur
 * layer view as a public final field. The constructor also receives a loading progress bar and two
 * VideoObserver views.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.utils.videos.VideoObserver;

public final class CustomDualVideosWithBlurLayerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Assigned once from the constructor's non-null blurLayer argument, so it always refers to the
     * same view.
     */
    public final View blurLayer;

    private CustomDualVideosWithBlurLayerViewBinding(@NonNull RelativeLayout rootView,
                                                     @NonNull RelativeLayout imageVideoRelativeLayout,
                                                     @NonNull ProgressBar loadingProgressBar,
                                                     @NonNull View blurLayer,
                                                     @NonNull VideoObserver voTop,
                                                     @NonNull VideoObserver voBottom) {
        this.rootView = rootView;
        this.blurLayer = blurLayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
