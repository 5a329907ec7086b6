/*
 * Implements ViewBinding for a RelativeLayout root holding a ProgressBar; the private constructor
 * stores neither view, so getRoot returns null and the ProgressBar cannot be reached through this
 * binding.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class ProgressbarBinding implements ViewBinding {

    private ProgressbarBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ProgressBar progressBar
    ) {
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
