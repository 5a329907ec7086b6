/*
 * Binds the notifications settings layout. inflate looks up a RelativeLayout container and a
 * FrameLayout by ID, and the private constructor keeps both, plus the root LinearLayout, as public
 * fields. The three-argument inflate builds the binding first and then optionally attaches its
 * root to a parent.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;


public final class FragmentNotificationsSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RelativeLayout settingsContainer;
    /**
     * Filled from the view with ID notifications_settings_menu_items_list, which must be a
     * FrameLayout or the cast in inflate fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    private FragmentNotificationsSettingsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout settingsContainer, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.settingsContainer = settingsContainer;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Inflates without attaching to parent. The settingsContainer is checked first, then the menu item
     * list.
     */
    public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent is passed with attachToParent false, so the inflater returns the layout root
        // itself and attaching is left to the three-argument overload below.
        View v = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
        int i = R.id.notifications_settings_container;
        RelativeLayout settingsContainer = (RelativeLayout)ViewBindings.findChildViewById(v, R.id.notifications_settings_container);
        if (settingsContainer != null) {
            i = R.id.notifications_settings_menu_items_list;
            FrameLayout fragmentContainer = (FrameLayout)ViewBindings.findChildViewById(v, R.id.notifications_settings_menu_items_list);
            if (fragmentContainer != null) {
                // The root must be a LinearLayout; otherwise this cast throws ClassCastException
                // after both lookups have succeeded.
                LinearLayout rootLayout = (LinearLayout)v;
                return new FragmentNotificationsSettingsBinding(rootLayout, settingsContainer, fragmentContainer);
            }
        }
        // The message names the first missing ID: the settingsContainer, or the menu item list if the
        // settingsContainer was found.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Binding happens first, so a missing view throws before parent is modified.
        FragmentNotificationsSettingsBinding binding = inflate(inflater, parent);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
