/*
 * Wraps the RelativeLayout root of a finished upload entry as a ViewBinding. The root is fixed in
 * the private constructor's final field, and getRoot returns it unchanged.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemUploadDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutItemUploadDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout content, @NonNull TextView title,
      @NonNull TextView threadId, @NonNull TextView size, @NonNull LinearLayout moreOptions) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
