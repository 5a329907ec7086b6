package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a spacer row in the notifications settings menu. No fields are stored.
 */
public final class FragmentNotificationsSettingsMenuItemSpaceBinding implements ViewBinding {

    private FragmentNotificationsSettingsMenuItemSpaceBinding(@NonNull LinearLayout rootView) {
    }

}
