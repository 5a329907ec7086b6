/*
 * Binding type for a LinearLayout-rooted row with a circular avatar, an image, a name text and a
 * divider. Of the views passed to its private constructor, only divider is kept, as a public
 * field.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutUserUnreadItemBinding implements ViewBinding {
  @NonNull

  public final View divider;

  private LayoutUserUnreadItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView imageView,
      @NonNull TextView nameText, @NonNull View divider) {
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return null;
  }
}
