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

import org.spongycastle.jcajce.provider.symmetric.a;

/**
 * Binding for fragment_notifications_settings. All three fields are non-null once inflate
 * succeeds.
 */
public final class FragmentNotificationsSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout menuItemsList;

    private FragmentNotificationsSettingsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout container, @NonNull FrameLayout menuItemsList) {
        this.rootView = rootView;
        this.container = container;
        this.menuItemsList = menuItemsList;
    }

    /**
     * Inflates without attaching to parent. The container is checked first, then the menu item
     * list.
     */
    public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View v = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
        int i = R.id.notifications_settings_container;
        RelativeLayout container = (RelativeLayout)ViewBindings.findChildViewById(v, R.id.notifications_settings_container);
        if (container != null) {
            i = R.id.notifications_settings_menu_items_list;
            FrameLayout menuItemsList = (FrameLayout)ViewBindings.findChildViewById(v, R.id.notifications_settings_menu_items_list);
            if (menuItemsList != null) {
                // The root needs no lookup, so i is not advanced for it. The cast requires the
                // layout's root to be a LinearLayout.
                LinearLayout rootLayout = (LinearLayout)v;
                return new FragmentNotificationsSettingsBinding(rootLayout, container, menuItemsList);
            }
        }
        // The message names the first missing ID: the container, or the menu item list if the
        // container was found.
        a.u("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
        // Callers receive null whenever the call above returns normally.
        return null;
    }
}
