/*
 * Wraps the RelativeLayout root of a home notification menu item as a ViewBinding. The root is set
 * once in the private constructor, and getRoot returns it.
 */
package com.galvano.spoch.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMenuHomeNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutMenuHomeNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView unseen) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
