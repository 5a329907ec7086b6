/*
 * Binding for a notifications settings switch row. The private constructor stores the root
 * LinearLayout, a title TextView, a SwitchMaterial and a divider view as public final fields, and
 * getRoot returns the root.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentNotificationsSettingsMenuItemSwitchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Typed as a Material switch, so callers can read and set its checked state directly.
     */
    @NonNull
    public final SwitchMaterial switchIcon;
    /**
     * Passed in as notificationsSettingsMenuItemDividerView and stored under this shorter name.
     */
    @NonNull
    public final View dividerView;

    private FragmentNotificationsSettingsMenuItemSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView,
                                                               @NonNull SwitchMaterial switchIcon, @NonNull View notificationsSettingsMenuItemDividerView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.switchIcon = switchIcon;
        this.dividerView = notificationsSettingsMenuItemDividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
