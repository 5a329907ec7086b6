/*
 * Binding type for a LinearLayout-rooted layout holding an icon, a header RelativeLayout, a title,
 * two EditText inputs and two further TextViews. Its only constructor is private, and the class
 * exposes no fields for these views.
 */
package com.galvano.spoch.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutUpdatePlaylistDetailBinding implements ViewBinding {
  private LayoutUpdatePlaylistDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull RelativeLayout headerLayout,
      @NonNull TextView titleText, @NonNull EditText nameInput,
      @NonNull EditText descriptionInput, @NonNull TextView countText,
      @NonNull TextView actionText) {
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return null;
  }
}
