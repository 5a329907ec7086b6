/*
 * Binding type for a LinearLayout-rooted row containing an inner LinearLayout, an image, a
 * circular avatar, a name LinearLayout and a name text, all passed to a private constructor that
 * stores none of them.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListAnnotationsTagItemBinding implements ViewBinding {
  private ListAnnotationsTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imageView,
      @NonNull CircleImageView avatarImage, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameText) {
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return null;
  }
}
