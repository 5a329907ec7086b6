/*
 * Gives typed access to a reply row's image, circular avatar, name text and body text inside a
 * ConstraintLayout root. inflate inflates the row against an optional parent without attaching and
 * looks up the four children by id in order. It returns the binding once all four are found and
 * otherwise throws NullPointerException with the missing id's name.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutThreadAnnotationReplyPreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView bodyText;

  private LayoutThreadAnnotationReplyPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull CircleImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutThreadAnnotationReplyPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot false leaves the caller to add the row to parent, which here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_thread_annotation_reply_preview_item, parent, false);
    int id;
    missingId: {
      // Three of these ids carry a reply prefix that the fields drop, so renaming a view in the
      // XML means changing these lookups, not the field names.
      id = R.id.replyImageView;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.replyNameText;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.replyBodyText;
      TextView bodyText = ViewBindings.findChildViewById(root, id);
      if (bodyText == null) {
        break missingId;
      }
      // The root cast requires a ConstraintLayout at the top of the layout; another type throws
      // ClassCastException.
      return new LayoutThreadAnnotationReplyPreviewItemBinding((ConstraintLayout) root, imageView, avatarImage, nameText, bodyText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
