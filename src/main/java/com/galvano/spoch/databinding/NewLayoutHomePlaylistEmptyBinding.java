package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the empty playlist layout, built only from inside this class.
 */
public final class NewLayoutHomePlaylistEmptyBinding implements ViewBinding {

    private NewLayoutHomePlaylistEmptyBinding(@NonNull LinearLayout rootView) {
    }

}
