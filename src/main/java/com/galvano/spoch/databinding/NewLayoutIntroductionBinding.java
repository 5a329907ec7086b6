package com.galvano.spoch.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the introduction layout, holding a root and a single button.
 */
public final class NewLayoutIntroductionBinding implements ViewBinding {

    private NewLayoutIntroductionBinding(@NonNull LinearLayout rootView, @NonNull Button viewButton) {
    }

}
