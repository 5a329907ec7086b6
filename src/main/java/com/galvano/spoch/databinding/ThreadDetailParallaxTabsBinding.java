/*
 * Wraps a SwipyRefreshLayout root and keeps two of its separator Views as public fields. The
 * private constructor takes the root and a long list of children, from the comment editor and
 * header parts to the tab bar and pager. It stores only the root, actionSeparator and
 * topSeparator. getRoot returns the root.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

public final class ThreadDetailParallaxTabsBinding implements ViewBinding {
   @NonNull
   private final SwipyRefreshLayout rootView;

   /**
    * Exposed publicly so callers can reach this separator directly; it is set from the
    * constructor's actionSeparator argument.
    */
   @NonNull
   public final View actionSeparator;
   @NonNull
   public final View topSeparator;

   /**
    * The root and nestedSwipyRefreshLayout are both SwipyRefreshLayouts, but they are separate
    * arguments. Only the root is returned by getRoot.
    */
   private ThreadDetailParallaxTabsBinding(@NonNull SwipyRefreshLayout rootView, @NonNull EditText actionComment, @NonNull FrameLayout actionCommentContainer, @NonNull View actionSeparator, @NonNull CoordinatorLayout container, @NonNull LinearLayout containerEditor, @NonNull TextView headerDate, @NonNull TextView headerTime, @NonNull AppBarLayout headerToolbar, @NonNull CollapsingToolbarLayout headerToolbarLayout, @NonNull FrameLayout headerTop, @NonNull SwipyRefreshLayout nestedSwipyRefreshLayout, @NonNull TabLayout tabBar, @NonNull SwipeableViewPager tabPager, @NonNull View topSeparator) {
      this.rootView = rootView;
      this.actionSeparator = actionSeparator;
      this.topSeparator = topSeparator;
   }

   @Override
   @NonNull
   public SwipyRefreshLayout getRoot() {
      return rootView;
   }
}
