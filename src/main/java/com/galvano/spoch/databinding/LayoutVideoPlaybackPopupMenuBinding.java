/*
 * Binding type for a LinearLayout-rooted popup with a title, an inner LinearLayout, two
 * RecyclerViews and a footer text; the private constructor receives these views, and the class
 * defines no fields to hold them.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoPlaybackPopupMenuBinding implements ViewBinding {
  private LayoutVideoPlaybackPopupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayout menuLayout,
      @NonNull RecyclerView menuList, @NonNull RecyclerView settingsList,
      @NonNull TextView footerText) {
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return null;
  }
}
