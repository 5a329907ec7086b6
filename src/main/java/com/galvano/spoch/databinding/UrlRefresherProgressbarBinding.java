/*
 * Wraps a RelativeLayout root, passed with a ProgressBar to the private constructor, and returns
 * that root from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UrlRefresherProgressbarBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   private UrlRefresherProgressbarBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

}
