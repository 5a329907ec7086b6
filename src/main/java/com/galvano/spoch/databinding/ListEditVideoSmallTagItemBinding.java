/*
 * Wraps the LinearLayout root of a small tag item for getRoot(), the one method ViewBinding
 * requires; the tag label is passed to the private constructor, but no field keeps it.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListEditVideoSmallTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListEditVideoSmallTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tagLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
