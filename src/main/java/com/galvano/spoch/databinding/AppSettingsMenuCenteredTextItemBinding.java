package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a settings menu item showing one centered title.
 */
public final class AppSettingsMenuCenteredTextItemBinding implements ViewBinding {

    private AppSettingsMenuCenteredTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView) {
    }

}
