package com.galvano.sso.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private and there is no factory here.
 */
public final class ProgressbarBinding implements ViewBinding {

    private ProgressbarBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar) {
    }

}
