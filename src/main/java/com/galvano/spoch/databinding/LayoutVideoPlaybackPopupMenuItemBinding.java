/*
 * Binding type for a LinearLayout-rooted menu row made of an icon ImageView and a label TextView,
 * whose sole constructor is private.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoPlaybackPopupMenuItemBinding implements ViewBinding {
  private LayoutVideoPlaybackPopupMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView labelText) {
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return null;
  }
}
