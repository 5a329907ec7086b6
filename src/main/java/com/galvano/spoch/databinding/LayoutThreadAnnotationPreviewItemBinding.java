/*
 * Gives typed access to the views of a list item layout: content container, image, circular
 * avatar, progress bar, name, time and body texts, a bottom divider, and a nested binding for an
 * included replies list. inflate inflates against the optional parent without attaching, then
 * looks up each view by id in a fixed order. The first lookup that returns null ends the search
 * and raises NullPointerException naming that id. When every view is present, the nested replies
 * binding is created from its view and all references go to the private constructor.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutThreadAnnotationPreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Built by calling bind on the view found under the repliesLayout id, so it wraps views already
   * in this tree rather than inflating new ones.
   */
  @NonNull
  public final LayoutThreadAnnotationRepliesPreviewListViewBinding repliesBinding;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final View bottomDivider;

  private LayoutThreadAnnotationPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull CircleImageView avatarImage, @NonNull ProgressBar progressBar,
      @NonNull LayoutThreadAnnotationRepliesPreviewListViewBinding repliesBinding,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView bodyText,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.avatarImage = avatarImage;
    this.progressBar = progressBar;
    this.repliesBinding = repliesBinding;
    this.nameText = nameText;
    this.timeText = timeText;
    this.bodyText = bodyText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutThreadAnnotationPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passing parent lets the root pick up layout params for that container, while false for
    // attachToRoot leaves adding the view to the caller.
    View root = inflater.inflate(R.layout.layout_thread_annotation_preview_item, parent, false);
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and id still holds
    // the id that was searched last.
    missingId: {
      // Lookups stop at the first miss, so if containerLayout and nameText were both absent, the
      // message would name only containerLayout.
      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(root, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.repliesLayout;
      View repliesView = ViewBindings.findChildViewById(root, id);
      if (repliesView == null) {
        break missingId;
      }
      // bind runs only after repliesView is known to exist; if the included layout lacks one of
      // its own children, bind throws from inside this method with that child's name instead.
      LayoutThreadAnnotationRepliesPreviewListViewBinding repliesBinding = LayoutThreadAnnotationRepliesPreviewListViewBinding.bind(repliesView);
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(root, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(root, id);
      if (bodyText == null) {
        break missingId;
      }
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(root, id);
      if (bottomDivider == null) {
        break missingId;
      }
      return new LayoutThreadAnnotationPreviewItemBinding((ConstraintLayout) root, containerLayout, contentLayout, imageView, avatarImage, progressBar, repliesBinding, nameText, timeText, bodyText, bottomDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
