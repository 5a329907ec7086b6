/*
 * Gives typed access to the views of a dialog layout rooted at a FrameLayout: a search input, an
 * image, a content ConstraintLayout, a title, a list container, a progress bar, a RecyclerView, an
 * empty-state text and a count text. inflate inflates against an optional parent without
 * attaching, then checks each required child by id in a fixed order. The first null lookup jumps
 * to a NullPointerException naming that id. Otherwise every reference goes to the private
 * constructor.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;

public final class LayoutUnreadUserDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  private LayoutUnreadUserDialogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout listContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.listContainer = listContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutUnreadUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent supplies layout params only; false keeps the view unattached so the caller places it.
    View root = inflater.inflate(R.layout.layout_unread_user_dialog, parent, false);
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id set to the
    // failed lookup.
    missingId: {
      // Lookups stop at the first missing view, so the exception names only the earliest absent id
      // in this order.
      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(root, id);
      if (searchInput == null) {
        break missingId;
      }
      // Six of these ids carry a dialog prefix that the fields drop, so XML names must be matched
      // here rather than against the field names.
      id = R.id.dialogImageView;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.dialogContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.dialogTitleText;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      // A missing headerLayout aborts inflation just as any other view would.
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(root, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(root, id);
      if (listContainer == null) {
        break missingId;
      }
      id = R.id.dialogProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.dialogRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.dialogEmptyText;
      TextView emptyText = ViewBindings.findChildViewById(root, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(root, id);
      if (countText == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a FrameLayout; any other type throws
      // ClassCastException.
      return new LayoutUnreadUserDialogBinding((FrameLayout) root, searchInput, imageView,
          contentLayout, titleText, headerLayout, listContainer, progressBar, recyclerView,
          emptyText, countText);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
