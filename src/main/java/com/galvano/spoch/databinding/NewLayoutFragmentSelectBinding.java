/*
 * Binding for a tag-selection screen rooted at a LinearLayout. It keeps only the root, even though
 * its constructor receives a back button, a nested empty-state binding, header views, a list and
 * three TextViews.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutFragmentSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * emptyTagView is another binding object rather than a View. Like every argument except
   * rootView, it is not stored.
   */
  private NewLayoutFragmentSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBackSelectTag, @NonNull EditTagMemberEmptyBinding emptyTagView,
      @NonNull RelativeLayout headerSelectTag, @NonNull LinearLayout linearSelectTag,
      @NonNull RecyclerView rycySelectTag, @NonNull TextView txtHeaderSubtitle,
      @NonNull TextView txtHeaderTitle, @NonNull TextView txtViewTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
