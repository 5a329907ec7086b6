/*
 * Binds the notifications settings list child layout. inflate looks up a RelativeLayout header and
 * a RecyclerView by ID and throws NullPointerException naming the first one missing; otherwise it
 * builds the binding around the root RelativeLayout. The three-argument inflate adds optional
 * attaching to a parent after binding.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;


public final class FragmentNotificationsSettingsListChildBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * Filled from the view with ID notifications_settings_menu_recycler.
     */
    @NonNull
    public final RecyclerView itemList;

    private FragmentNotificationsSettingsListChildBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headerLayout, @NonNull RecyclerView itemList) {
        this.rootView = rootView;
        // rootView and rootLayout are the same object, so either field gives the inflated root.
        this.rootLayout = rootView;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
    }

    public static FragmentNotificationsSettingsListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View v = inflater.inflate(R.layout.fragment_notifications_settings_list_child, parent, false);
        // i starts at the header ID and moves to the recycler ID only after the header is found,
        // so the message names whichever lookup failed first.
        int i = R.id.notifications_settings_menu_header;
        // Despite the local name, this is a RelativeLayout, and it is stored as headerLayout.
        RelativeLayout header_text = (RelativeLayout)ViewBindings.findChildViewById(v, R.id.notifications_settings_menu_header);
        if (header_text != null) {
            i = R.id.notifications_settings_menu_recycler;
            RecyclerView header_menu_items = (RecyclerView)ViewBindings.findChildViewById(v, R.id.notifications_settings_menu_recycler);
            if (header_menu_items != null) {
                // The root must be a RelativeLayout, or this cast throws ClassCastException.
                RelativeLayout menu_container = (RelativeLayout) v;
                return new FragmentNotificationsSettingsListChildBinding(menu_container, header_text, header_menu_items);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsSettingsListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        FragmentNotificationsSettingsListChildBinding binding = inflate(inflater, parent);
        // parent must be non-null when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
