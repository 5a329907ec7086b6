package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the empty video list layout, built only from inside this class.
 */
public final class NewLayoutHomeVideoEmptyBinding implements ViewBinding {

    private NewLayoutHomeVideoEmptyBinding(@NonNull LinearLayout rootView) {
    }

}
