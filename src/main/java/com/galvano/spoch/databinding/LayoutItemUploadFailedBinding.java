/*
 * Binds the RelativeLayout root of an upload entry and exposes its placeholder child as a public
 * final field. Both are set once in the private constructor, and getRoot returns the root
 * unchanged.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemUploadFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View placeholder;

  private LayoutItemUploadFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull TextView title, @NonNull TextView reason,
      @NonNull TextView resume, @NonNull TextView status, @NonNull View placeholder,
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
