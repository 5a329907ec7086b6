/*
 * Binding for a notifications settings title row that keeps its root LinearLayout and one title
 * TextView, both stored by the private constructor; getRoot returns the root.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentNotificationsSettingsMenuItemTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    private FragmentNotificationsSettingsMenuItemTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
