/*
 * Inflates a popup layout rooted in a ConstraintLayout and binds five required children: two plain
 * Views and three TextViews. inflate checks each child in turn and stops at the first one missing,
 * throwing with its resource name. Otherwise it passes the root twice together with the children
 * to the private constructor. getRoot returns the inflated root.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvano.spoch.R;


public final class TagSetRenameDiscardPopupLayoutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final View titleView;
   @NonNull
   public final View dividerView;
   @NonNull
   public final TextView cancelText;
   @NonNull
   public final TextView discardText;

   /**
    * messageView is taken as an argument alongside the others. The stored fields are the root,
    * titleView, dividerView, cancelText and discardText.
    */
   private TagSetRenameDiscardPopupLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull View titleView, @NonNull TextView messageView, @NonNull View dividerView, @NonNull TextView cancelText, @NonNull TextView discardText) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.dividerView = dividerView;
      this.cancelText = cancelText;
      this.discardText = discardText;
   }

   public static TagSetRenameDiscardPopupLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // Inflated with no parent and attachToRoot false, so the returned view has no parent until
      // the caller adds it.
      View view = layoutInflater.inflate(2131558805, null, false);
      ConstraintLayout constraintLayout = (ConstraintLayout)view;
      // id tracks the child being looked up, starting with the numeric id 2131363107. A null
      // result leaves it in place for the error message.
      int id = 2131363107;
      View view1 = ViewBindings.findChildViewById(view, 2131363107);
      if(view1 != null) {
         id = R.id.label_view;
         TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.label_view);
         if(textView != null) {
            id = 2131363466;
            View view2 = ViewBindings.findChildViewById(view, 2131363466);
            if(view2 != null) {
               id = R.id.close_button_06a4;
               TextView textView1 = (TextView)ViewBindings.findChildViewById(view, R.id.close_button_06a4);
               if(textView1 != null) {
                  id = 2131363514;
                  TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131363514);
                  if(textView2 != null) {
                     // Argument order fixes the mapping: view1 becomes titleView, the label
                     // TextView is messageView, view2 is dividerView, and the last two TextViews
                     // become cancelText and discardText.
                     return new TagSetRenameDiscardPopupLayoutBinding(constraintLayout, constraintLayout, view1, textView, view2, textView1, textView2);
                  }
               }
            }
         }
      }
      // Common exit for all five failed lookups; the message ends with the full resource name of
      // the id that was missing.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override  // androidx.viewbinding.ViewBinding
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
