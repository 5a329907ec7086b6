/*
 * Binds a NestedScrollView that contains two nested empty-state layouts and a RecyclerView. The
 * static bind looks up each required child by id in a fixed order and wraps the two empty-state
 * views with their own binding classes' bind. Only after all three lookups succeed does it call
 * the private constructor; the first missing child ends the lookup with a NullPointerException
 * that names its resource.
 */
package com.galvano.spoch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvano.spoch.R;


public final class LayoutTagListScrollViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditTagMemberEmptyBinding editTagMemberEmpty;

  @NonNull
  public final NewLayoutGroupEmptyBinding newLayoutGroupEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutTagListScrollViewBinding(@NonNull NestedScrollView rootView,
      @NonNull EditTagMemberEmptyBinding editTagMemberEmpty,
      @NonNull NewLayoutGroupEmptyBinding newLayoutGroupEmpty,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editTagMemberEmpty = editTagMemberEmpty;
    this.newLayoutGroupEmpty = newLayoutGroupEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The view passed in is cast to NestedScrollView at the end, so a root of another type makes
   * that cast throw ClassCastException.
   */
  @NonNull
  public static LayoutTagListScrollViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the child that was not
    // found; for example, a missing RecyclerView leaves id at R.id.tag_recycler_view_04f9.
    missingId: {
      id = R.id.edit_tag_member_empty;
      View editTagMemberEmpty = ViewBindings.findChildViewById(rootView, id);
      if (editTagMemberEmpty == null) {
        break missingId;
      }
      // The nested bind can throw for children missing inside the empty-state layout before the
      // later lookups run.
      EditTagMemberEmptyBinding binding_editTagMemberEmpty = EditTagMemberEmptyBinding.bind(editTagMemberEmpty);

      id = R.id.empty_view_0362;
      View newLayoutGroupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (newLayoutGroupEmpty == null) {
        break missingId;
      }
      NewLayoutGroupEmptyBinding binding_newLayoutGroupEmpty = NewLayoutGroupEmptyBinding.bind(newLayoutGroupEmpty);

      id = R.id.tag_recycler_view_04f9;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutTagListScrollViewBinding((NestedScrollView) rootView,
          binding_editTagMemberEmpty, binding_newLayoutGroupEmpty, recyclerView);
    }
    // Reached only through a break, since the success path returns inside the block;
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
