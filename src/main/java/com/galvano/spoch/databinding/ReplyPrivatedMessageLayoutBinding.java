/*
 * Exposes a ConstraintLayout as the root of a ViewBinding; getRoot returns the layout given to the
 * private constructor, which also takes an AppCompatTextView for the message.
 */
package com.galvano.spoch.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ReplyPrivatedMessageLayoutBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   private ReplyPrivatedMessageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView message) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

}
