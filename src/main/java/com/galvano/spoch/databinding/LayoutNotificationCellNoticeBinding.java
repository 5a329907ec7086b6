/*
 * Inflates a notification notice cell whose one required child is a ComposeView banner, and binds
 * it with the ConstraintLayout root. inflate builds the tree detached from parent, finds the
 * banner, throws with its resource name if absent, and passes both views to the private
 * constructor. getRoot returns that root.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutNotificationCellNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView banner;

  private LayoutNotificationCellNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching to parent. It throws when the banner child is missing.
   */
  public static LayoutNotificationCellNoticeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is referenced by a literal resource id rather than an R.layout constant. With
    // false for attachToRoot, parent only supplies layout parameters.
    View rootView = inflater.inflate(2131558586, parent, false);

    // Returns null rather than throwing when no view under the root has this id, hence the check
    // below.
    ComposeView banner = ViewBindings.findChildViewById(rootView, 2131362870);
    if (banner == null) {
      String missingId = rootView.getResources().getResourceName(2131362870);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast expects a ConstraintLayout as the layout's top element and throws
    // ClassCastException otherwise.
    return new LayoutNotificationCellNoticeBinding((ConstraintLayout) rootView, banner);
  }
}
