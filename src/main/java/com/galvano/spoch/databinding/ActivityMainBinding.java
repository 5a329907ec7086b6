/*
 * Wraps the main screen's CustomDrawerLayout root as a ViewBinding; getRoot returns that drawer
 * layout. The private constructor also receives a secondary drawer, an app bar, a navigation view
 * and a toolbar.
 */
package com.galvano.spoch.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.galvano.spoch.views.widgets.CustomDrawerLayout;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final CustomDrawerLayout rootView;

    private ActivityMainBinding(@NonNull CustomDrawerLayout rootView,
                                @NonNull CustomDrawerLayout secondaryNavigationDrawerLayout,
                                @NonNull AppBarLayout appbarBarLayout,
                                @NonNull NavigationView primaryNavigationView,
                                @NonNull Toolbar toolbar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CustomDrawerLayout getRoot() {
        return rootView;
    }

}
