/*
 * Wraps a RelativeLayout root, given with a label TextView to the private constructor, and returns
 * that root from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewErrorBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   private ViewErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView label) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

}
