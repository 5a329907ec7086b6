/*
 * Binds the RelativeLayout root of an upload entry and exposes its placeholder child as a public
 * final field. Both are assigned once in the private constructor, and getRoot returns the stored
 * root.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemUploadRetryingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View placeholder;

  private LayoutItemUploadRetryingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView progress, @NonNull View placeholder,
      @NonNull LinearLayout moreOptions) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
