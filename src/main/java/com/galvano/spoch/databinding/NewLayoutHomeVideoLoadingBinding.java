package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the video loading layout, built only from inside this class.
 */
public final class NewLayoutHomeVideoLoadingBinding implements ViewBinding {

    private NewLayoutHomeVideoLoadingBinding(@NonNull LinearLayout rootView) {
    }
}
