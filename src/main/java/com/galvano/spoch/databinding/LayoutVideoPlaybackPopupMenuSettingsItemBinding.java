/*
 * Binding type for a LinearLayout-rooted settings row holding an icon, a label and a value
 * TextView; next to the plain menu item it adds the value text, and its constructor is private.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoPlaybackPopupMenuSettingsItemBinding implements ViewBinding {
  private LayoutVideoPlaybackPopupMenuSettingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView labelText, @NonNull TextView valueText) {
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return null;
  }
}
