/*
 * Wraps the LinearLayout root of an empty playlist selection as a ViewBinding. The private
 * constructor stores it in a final field, and getRoot returns it.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPlaylistSelectionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPlaylistSelectionEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView add, @NonNull TextView addText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
