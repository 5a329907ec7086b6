/*
 * Binding type whose root is typed as a plain View rather than a specific layout class, with
 * getRoot returning the stored rootView. The constructor marks closeButton, tabLayout, viewPager,
 * leftIcon, toolbar and rightIcon as Nullable, while the header and content frames, the two texts
 * and the menu button are NonNull. Code built on these parameters must therefore allow for those
 * six being absent.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

public final class LayoutViewPlaylistBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private LayoutViewPlaylistBinding(@NonNull View rootView, @Nullable ImageView closeButton,
      @NonNull FrameLayout headerFrame, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @Nullable TabLayout tabLayout,
      @NonNull ImageButton menuButton, @Nullable SwipeableViewPager viewPager,
      @Nullable ImageView leftIcon, @Nullable ConstraintLayout toolbar,
      @Nullable ImageView rightIcon, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
