package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a description row in the notifications settings menu. The constructor stores no
 * fields.
 */
public final class FragmentNotificationsSettingsMenuItemDescriptionBinding implements ViewBinding {
    private FragmentNotificationsSettingsMenuItemDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText) {
    }
}
