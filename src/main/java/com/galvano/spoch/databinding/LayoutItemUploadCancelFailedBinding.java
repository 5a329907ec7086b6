/*
 * Wraps the RelativeLayout root of an upload entry as a ViewBinding. The private constructor
 * stores the root in a final field, and getRoot returns it unchanged, typed as RelativeLayout.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemUploadCancelFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutItemUploadCancelFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull TextView title,
      @NonNull TextView reason, @NonNull TextView status, @NonNull LinearLayout moreOptions) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
