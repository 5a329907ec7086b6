/*
 * Wraps a LinearLayout root, passed with a button layout, a content TextView and a frame layout,
 * and returns that root from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewMessageBannerBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   private ViewMessageBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button, @NonNull TextView content, @NonNull LinearLayout frame) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

}
