/*
 * Binds a LinearLayout search layout and exposes the root and two guide views under spacer names.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutTagSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the topGuide argument.
   */
  @NonNull
  public final View topSpacer;

  /**
   * Holds the bottomGuide argument.
   */
  @NonNull
  public final View bottomSpacer;

  /**
   * The autocomplete, none and progress layouts, the recent progress bar, list and texts are
   * passed in but not assigned, so they cannot be read back from this binding.
   */
  private LayoutTagSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autocompleteLayout, @NonNull RelativeLayout noneLayout,
      @NonNull RelativeLayout progressLayout, @NonNull ProgressBar recentProgressbar,
      @NonNull RecyclerView recentRecyclerview, @NonNull TextView recentTitle,
      @NonNull TextView recentWarningText, @NonNull View topGuide, @NonNull View bottomGuide) {
    this.rootView = rootView;
    this.topSpacer = topGuide;
    this.bottomSpacer = bottomGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
