/*
 * Presents a LinearLayout root as a ViewBinding, with getRoot as its only accessor.
 */
package com.galvano.spoch.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two buttons, the controls row, the guide text and the image view arrive here, but only
   * rootView is assigned, so none of them can be read back from the binding.
   */
  private LayoutQrcodeBinding(@NonNull LinearLayout rootView, @NonNull Button emailButton,
      @NonNull Button shareButton, @NonNull LinearLayout topControls,
      @NonNull TextView topguideText, @NonNull ImageView zxingImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
