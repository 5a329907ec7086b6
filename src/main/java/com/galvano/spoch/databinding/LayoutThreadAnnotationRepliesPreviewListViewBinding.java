/*
 * Wraps an already inflated replies list, giving typed access to its inner ConstraintLayout,
 * progress bar, RecyclerView and empty-state text. bind searches the given view's subtree for each
 * child in order. It throws on the first child that is missing and builds the binding only after
 * all four are found.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;

public final class LayoutThreadAnnotationRepliesPreviewListViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  private LayoutThreadAnnotationRepliesPreviewListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText) {
    // The inner list layout is kept, not the passed root
    this.rootView = listLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind creates no views; a parent binding calls it on the root of an included layout, as the
   * preview item binding does with its repliesLayout view.
   */
  public static LayoutThreadAnnotationRepliesPreviewListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listLayout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout and throws ClassCastException
      // otherwise, even though getRoot later returns listLayout.
      return new LayoutThreadAnnotationRepliesPreviewListViewBinding((ConstraintLayout) rootView, listLayout, progressBar, recyclerView, emptyText);
    }
    // id holds the id of the lookup that failed, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
