/*
 * Binding type for a ConstraintLayout-rooted reply button made of an icon, a count text, a label
 * text, a LinearLayout and an inner ConstraintLayout; the private constructor takes these views
 * without storing any of them.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListAnnotationsReplyButtonBinding implements ViewBinding {
  private ListAnnotationsReplyButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView countText,
      @NonNull TextView labelText, @NonNull LinearLayout labelLayout,
      @NonNull ConstraintLayout contentLayout) {
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return null;
  }
}
