/*
 * Gives typed access to the title, message and separator views of an inflated dialog layout rooted
 * at a ConstraintLayout. inflate builds the view tree with no parent and finds each required child
 * by id. It constructs the binding only when all three lookups succeed, and otherwise throws with
 * the missing id's resource name. getRoot returns that root so the caller can attach or display
 * it.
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

public final class LayoutThreadAnnotationPreviewDeletedDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View separatorView;

  private LayoutThreadAnnotationPreviewDeletedDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull View separatorView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutThreadAnnotationPreviewDeletedDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Because no parent is passed, the XML root's layout params are not applied here, and
    // attachToRoot false leaves the caller to decide where the view goes.
    View root = inflater.inflate(R.layout.layout_thread_annotation_preview_deleted_dialog, null, false);
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was searched last.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(root, id);
      if (separatorView == null) {
        break missingId;
      }
      // The cast assumes the layout's root element is a ConstraintLayout; a different root type
      // throws ClassCastException.
      return new LayoutThreadAnnotationPreviewDeletedDialogBinding((ConstraintLayout) root, (ConstraintLayout) root, titleText, messageText, separatorView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
