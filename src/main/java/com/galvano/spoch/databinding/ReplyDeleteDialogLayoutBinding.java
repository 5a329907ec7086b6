/*
 * Inflates a dialog layout whose top element is a ConstraintLayout and finds its six required
 * children, exposing them as public final fields next to the root. inflate does all the work: it
 * inflates with no parent, then looks up each child by id in a fixed order. It either builds the
 * binding or throws, naming the first id that was absent. getRoot returns the ConstraintLayout
 * that inflate produced.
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


public final class ReplyDeleteDialogLayoutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView titleText;
   @NonNull
   public final View dividerView;
   @NonNull
   public final TextView messageText;
   @NonNull
   public final View separatorView;
   @NonNull
   public final TextView cancelText;
   @NonNull
   public final TextView confirmText;

   /**
    * inflate passes the same ConstraintLayout as both rootView and layout, because the inflated
    * view is itself that layout. The remaining arguments map by position onto the public fields.
    */
   private ReplyDeleteDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull TextView titleText, @NonNull View dividerView, @NonNull TextView messageText, @NonNull View separatorView, @NonNull TextView cancelText, @NonNull TextView confirmText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.dividerView = dividerView;
      this.messageText = messageText;
      this.separatorView = separatorView;
      this.cancelText = cancelText;
      this.confirmText = confirmText;
   }

   public static ReplyDeleteDialogLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // With a null parent and attachToRoot false, the view stands alone and gets no layout params
      // from a parent. The caller has to add it somewhere itself.
      View view = layoutInflater.inflate(2131558788, null, false);
      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout)view;
      // id is updated before each lookup so that, when a lookup returns null, the exception below
      // can name that exact view. For example, if the third lookup fails, id still holds
      // R.id.label_view.
      int id = R.id.sub_view;
      TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.sub_view);
      if(textView != null) {
         id = 2131363107;
         View view1 = ViewBindings.findChildViewById(view, 2131363107);
         if(view1 != null) {
            id = R.id.label_view;
            TextView textView1 = (TextView)ViewBindings.findChildViewById(view, R.id.label_view);
            if(textView1 != null) {
               id = 2131363466;
               View view2 = ViewBindings.findChildViewById(view, 2131363466);
               if(view2 != null) {
                  id = R.id.close_button_06a4;
                  TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.close_button_06a4);
                  if(textView2 != null) {
                     id = R.id.action_button_06b6;
                     TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.action_button_06b6);
                     if(textView3 != null) {
                        // Reached only when all six lookups returned non-null. The lookup order
                        // fixes the field each view lands in, so titleText receives the view found
                        // under R.id.sub_view.
                        return new ReplyDeleteDialogLayoutBinding(constraintLayout, constraintLayout, textView, view1, textView1, view2, textView2, textView3);
                     }
                  }
               }
            }
         }
      }
      // Any null lookup falls through to here. getResourceName turns the recorded id into its full
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override  // androidx.viewbinding.ViewBinding
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
