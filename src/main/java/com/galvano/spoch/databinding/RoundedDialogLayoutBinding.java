/*
 * Inflates a rounded dialog layout rooted in a ConstraintLayout and binds six child views into
 * public final fields. inflate looks the children up one by one; each lookup is guarded by the
 * success of the one before it. It returns a binding only if every child exists, and otherwise
 * throws a NullPointerException naming the first child that was not found. getRoot gives back the
 * inflated ConstraintLayout.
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


public final class RoundedDialogLayoutBinding implements ViewBinding {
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
    * The root arrives twice, as rootView and layout, since inflate passes the same view for both.
    * The other six arguments are stored in the order inflate found them.
    */
   private RoundedDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull TextView titleText, @NonNull View dividerView, @NonNull TextView messageText, @NonNull View separatorView, @NonNull TextView cancelText, @NonNull TextView confirmText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.dividerView = dividerView;
      this.messageText = messageText;
      this.separatorView = separatorView;
      this.cancelText = cancelText;
      this.confirmText = confirmText;
   }

   public static RoundedDialogLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // The view is inflated without a parent and not attached. Its layout params are left for
      // whoever adds it to a hierarchy.
      View view = layoutInflater.inflate(2131558790, null, false);
      ConstraintLayout constraintLayout = (ConstraintLayout)view;
      // id always holds the id of the lookup in progress. A failed lookup therefore leaves it
      // pointing at the missing view, which the exception message then names.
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
                  // The last two lookups use numeric ids instead of R.id names, but they follow
                  // the same rule: id is set first so a null result can be reported.
                  id = 2131363542;
                  TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131363542);
                  if(textView2 != null) {
                     id = 2131363548;
                     TextView textView3 = (TextView)ViewBindings.findChildViewById(view, 2131363548);
                     if(textView3 != null) {
                        // All six children were found. cancelText receives the view under
                        // 2131363542 and confirmText the one under 2131363548, purely by argument
                        // position.
                        return new RoundedDialogLayoutBinding(constraintLayout, constraintLayout, textView, view1, textView1, view2, textView2, textView3);
                     }
                  }
               }
            }
         }
      }
      // Shared exit for every failed lookup; the message carries the full resource name of the id
      // recorded just before the failing lookup.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override  // androidx.viewbinding.ViewBinding
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
