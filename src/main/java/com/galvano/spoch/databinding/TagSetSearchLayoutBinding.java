package com.galvano.spoch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.spongycastle.jcajce.provider.symmetric.a;

/**
 * Binding for the tag set search bar: an outer ConstraintLayout holding an inner search layout, a
 * search icon and a TextInputLayout.
 */
public final class TagSetSearchLayoutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView searchIcon;
   @NonNull
   public final TextInputLayout searchInputLayout;

   /**
    * The first two parameters both receive the root from bind; the stored rootView is taken from
    * the second, and searchLayout is the inner container.
    */
   private TagSetSearchLayoutBinding(@NonNull ConstraintLayout layout, @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout searchLayout, @NonNull AppCompatImageView searchIcon, @NonNull TextInputLayout searchInputLayout) {
      this.rootView = rootView;
      this.searchIcon = searchIcon;
      this.searchInputLayout = searchInputLayout;
   }

   /**
    * The view must be the ConstraintLayout root of the search layout, otherwise the cast throws
    * before any lookup.
    */
   public static TagSetSearchLayoutBinding bind(@NonNull View view) {
      ConstraintLayout constraintLayout = (ConstraintLayout)view;
      // Each lookup first records its id, so a null result can be reported by that child's
      // resource name.
      int id = 2131362046;
      ConstraintLayout constraintLayout1 = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131362046);
      if(constraintLayout1 != null) {
         id = 2131362504;
         AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362504);
         if(appCompatImageView != null) {
            id = 2131363452;
            TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(view, 2131363452);
            if(textInputLayout != null) {
               return new TagSetSearchLayoutBinding(constraintLayout, constraintLayout, constraintLayout1, appCompatImageView, textInputLayout);
            }
         }
      }
      // Reached after the first missing child; id names that child.
      a.u("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   @Override  // androidx.viewbinding.ViewBinding
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
