/*
 * Binds a ConstraintLayout empty-state view that holds an icon and a text. bind checks that both
 * children exist before building the binding, and LayoutTagManagementDialogBinding.inflate calls
 * it on its empty_view_0362 child.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvano.spoch.R;


public final class LayoutTagManagementEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private LayoutTagManagementEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tagEmptyIconImage, @NonNull TextView tagEmptyText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The passed view becomes the root and must be a ConstraintLayout for the final cast; the two
   * children found are handed to the constructor, which stores only the root.
   */
  @NonNull
  public static LayoutTagManagementEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_button;
      // The icon image is looked up by R.id.clear_button; if it is absent, id keeps that value and
      // the message names it.
      ImageView tagEmptyIconImage = ViewBindings.findChildViewById(rootView, id);
      if (tagEmptyIconImage == null) {
        break missingId;
      }

      id = R.id.hint_text_06c3;
      TextView tagEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tagEmptyText == null) {
        break missingId;
      }

      return new LayoutTagManagementEmptyBinding((ConstraintLayout) rootView,
          tagEmptyIconImage, tagEmptyText);
    }
    // Reached only after a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
