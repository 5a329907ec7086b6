/*
 * Binds the LinearLayout root of an upload notification tab and exposes two child views, empty and
 * indicator, as public final fields. The private constructor sets them once, and getRoot returns
 * the root it received.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;

public final class LayoutNotificationUploadTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View empty;

  /**
   * Set once in the constructor, so it refers to the same view for the binding's lifetime.
   */
  @NonNull
  public final View indicator;

  private LayoutNotificationUploadTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout data, @NonNull RecyclerViewWithEmptyView recycler,
      @NonNull TextView title, @NonNull TextView title2, @NonNull TextView remove,
      @NonNull View empty, @NonNull View indicator) {
    this.rootView = rootView;
    this.empty = empty;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
