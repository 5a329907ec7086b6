/*
 * Inflates a placeholder item layout rooted in a LinearLayout and binds its children, optionally
 * adding the root to a given parent. inflate finds a ConstraintLayout, an AppCompatImageView and
 * two AppCompatTextViews in that order and throws for the first one missing. On success the root
 * LinearLayout is passed as both rootView and contentLayout, so those two fields hold the same
 * view. getRoot returns that root.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvano.spoch.R;


public final class TagsetEmptyItemLayoutBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final LinearLayout contentLayout;

   /**
    * The fields are filled from rootView and contentLayout only; inflate supplies the same
    * LinearLayout for both.
    */
   private TagsetEmptyItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layout, @NonNull AppCompatImageView btnCreateTagSet, @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvHint) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
   }

   public static TagsetEmptyItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
      // viewGroup lets the root get layout params from the parent, while attachToRoot false keeps
      // the inflated root as the return value.
      View view = layoutInflater.inflate(R.layout.tagset_empty_item_layout, viewGroup, false);
      if (attachToParent) {
         // viewGroup must be non-null when attachToParent is true, or addView throws
         // NullPointerException.
         viewGroup.addView(view);
      }
      // id is set before each lookup so the exception can name the child that came back null.
      int id = R.id.content_layout_00ea;
      ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.content_layout_00ea);
      if(constraintLayout != null) {
         id = R.id.clear_button;
         AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.clear_button);
         if(appCompatImageView != null) {
            // The root is cast only after the first two lookups succeed. A missing first or second
            // child is therefore reported before the root's type is checked.
            LinearLayout linearLayout = (LinearLayout)view;
            id = 2131363522;
            AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131363522);
            if(appCompatTextView != null) {
               id = R.id.hint_text_06c3;
               AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.hint_text_06c3);
               if(appCompatTextView1 != null) {
                  // linearLayout appears twice, as the root and as contentLayout. The
                  // ConstraintLayout found under R.id.content_layout_00ea goes in as the layout
                  // argument.
                  return new TagsetEmptyItemLayoutBinding(linearLayout, constraintLayout, appCompatImageView, linearLayout, appCompatTextView, appCompatTextView1);
               }
            }
         }
      }
      // Shared exit for the four lookups; the message ends with the full resource name of the
      // missing id.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override  // androidx.viewbinding.ViewBinding
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
