/*
 * Wraps a ConstraintLayout root, given to the private constructor together with an ImageView and a
 * TextView, and returns that root from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SignInWithAppleButtonBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   private SignInWithAppleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView button, @NonNull TextView text) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
