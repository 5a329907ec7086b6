/*
 * Wraps a SwipyRefreshLayout root for a tabbed layout and returns it from getRoot; none of the
 * child views are exposed as fields.
 */
package com.galvano.spoch.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

public final class ThreadPlaylistParallaxTabsBinding implements ViewBinding {
    @NonNull
    private final SwipyRefreshLayout rootView;

   /**
    * Besides the root, this takes a coordinator container, app bar, collapsing toolbar, header
    * frame, a nested SwipyRefreshLayout, tab bar and pager, each annotated non-null. Only the root
    * is stored.
    */
   private ThreadPlaylistParallaxTabsBinding(@NonNull SwipyRefreshLayout rootView, @NonNull CoordinatorLayout container, @NonNull AppBarLayout headerToolbar, @NonNull CollapsingToolbarLayout headerToolbarLayout, @NonNull FrameLayout headerTop, @NonNull SwipyRefreshLayout nestedSwipyRefreshLayout, @NonNull TabLayout tabBar, @NonNull SwipeableViewPager tabPager) {
        this.rootView = rootView;
   }

    @Override
    @NonNull
    public SwipyRefreshLayout getRoot() {
        return rootView;
    }
}
