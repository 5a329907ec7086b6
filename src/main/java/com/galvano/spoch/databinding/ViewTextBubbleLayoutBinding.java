/*
 * Wraps a RelativeLayout root and returns it from getRoot. The private constructor also takes four
 * arrow ImageViews, the bubble's TextView and its container RelativeLayout, all annotated
 * non-null.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTextBubbleLayoutBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   private ViewTextBubbleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowBubbleLeft, @NonNull ImageView arrowBubbleTop, @NonNull ImageView arrowLeft, @NonNull ImageView arrowTop, @NonNull TextView bubbleText, @NonNull RelativeLayout containerBubble) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

}
