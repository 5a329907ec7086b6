/*
 * Wraps the ConstraintLayout root of a thread detail row showing draw, comment and reply counts,
 * each with its own layout, icon and AppCompatTextView; only the root is kept, and getRoot()
 * returns it.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LthreadDetailsDrawCountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nine child views arrive here, three for each count, and none of them is stored.
   */
  private LthreadDetailsDrawCountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawLayout, @NonNull ConstraintLayout commentLayout,
      @NonNull ConstraintLayout replyLayout, @NonNull ImageView drawIcon,
      @NonNull ImageView commentIcon, @NonNull ImageView replyIcon,
      @NonNull AppCompatTextView drawCount, @NonNull AppCompatTextView commentCount,
      @NonNull AppCompatTextView replyCount) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
