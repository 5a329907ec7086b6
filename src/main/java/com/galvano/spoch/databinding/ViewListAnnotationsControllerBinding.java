/*
 * Wraps a ConstraintLayout root and returns it from getRoot. The private constructor also takes a
 * clear button, a BottomFadingEdgeScrollView for the button list and an empty-list TextView, all
 * annotated non-null.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.views.widgets.BottomFadingEdgeScrollView;

public final class ViewListAnnotationsControllerBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   private ViewListAnnotationsControllerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonClear, @NonNull BottomFadingEdgeScrollView buttonListScrollView, @NonNull TextView textListEmpty) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

}
