/*
 * Binding for a home screen with tabs, rooted at a LinearLayout. It keeps only that root. The
 * constructor also receives an app bar, collapsing toolbar, floating button, pull-to-refresh
 * layout, tabs, view pager, a Compose view used for progress, and a message banner, but holds none
 * of them.
 */
package com.galvano.spoch.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.galvano.spoch.views.MessageBannerView;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

public final class NewLayoutFragmentHomeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Of the thirteen arguments only rootView is assigned. The Material, Compose and third-party
   * widget types appear here only as parameter types.
   */
  private NewLayoutFragmentHomeTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull FloatingActionButton fab, @NonNull SwipyRefreshLayout swipy,
      @NonNull TabLayout tabs, @NonNull Button loginButton,
      @NonNull LinearLayout loginToUseLayout, @NonNull SwipeableViewPager viewpager,
      @NonNull CoordinatorLayout homeContent, @NonNull ComposeView progressBar,
      @NonNull LinearLayout overlayLayout, @NonNull MessageBannerView messageBanner) {
    this.rootView = rootView;
  }

  /**
   * Returns the LinearLayout root stored by the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
