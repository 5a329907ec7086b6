/*
 * Binding for a notifications settings description row that keeps its root LinearLayout and one
 * TextView as public fields. Both are passed straight to the private constructor, and getRoot
 * returns the root.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentNotificationsSettingsMenuItemDescriptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView descriptionText;
    private FragmentNotificationsSettingsMenuItemDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
