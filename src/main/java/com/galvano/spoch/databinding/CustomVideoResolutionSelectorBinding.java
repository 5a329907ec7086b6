/*
 * Wraps the video resolution selector: a LinearLayout root for getRoot and a separator exposed as
 * a public field. The resolution ListView and the cancel Button are also passed to the private
 * constructor.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class CustomVideoResolutionSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once from the non-null constructor argument, so it is fixed per binding.
     */
    public final View separatorView;

    private CustomVideoResolutionSelectorBinding(@NonNull LinearLayout rootView,
                                                 @NonNull View separatorView,
                                                 @NonNull ListView videoResolutionListView,
                                                 @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
