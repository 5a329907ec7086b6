/*
 * Wraps a two-video layout with a LinearLayout root that getRoot returns. The private constructor
 * also receives an image-video RelativeLayout and two VideoObserver views.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.utils.videos.VideoObserver;

@SuppressWarnings("unused")
public final class CustomDualVideosViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CustomDualVideosViewBinding(@NonNull LinearLayout rootView,
                                        @NonNull RelativeLayout imageVideoRelativeLayout,
                                        @NonNull VideoObserver voTop,
                                        @NonNull VideoObserver voBottom) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
