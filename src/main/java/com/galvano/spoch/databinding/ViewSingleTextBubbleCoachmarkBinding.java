/*
 * Wraps a RelativeLayout root, passed with a frame RelativeLayout and a TextBubbleView, and
 * returns that root from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.views.TextBubbleView;

public final class ViewSingleTextBubbleCoachmarkBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   private ViewSingleTextBubbleCoachmarkBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout frame, @NonNull TextBubbleView textBubble) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

}
