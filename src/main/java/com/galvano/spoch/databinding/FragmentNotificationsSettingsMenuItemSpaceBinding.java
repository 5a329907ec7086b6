/*
 * Binding for a notifications settings spacing row that holds nothing but its root LinearLayout,
 * set once by the private constructor and returned by getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentNotificationsSettingsMenuItemSpaceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    private FragmentNotificationsSettingsMenuItemSpaceBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
