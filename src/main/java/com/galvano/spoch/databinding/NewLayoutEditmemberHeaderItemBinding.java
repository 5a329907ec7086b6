/*
 * Binding for an edit-member header row rooted at a RelativeLayout. It keeps the root and four
 * divider views (top, bottom, footer and trailing) as public fields. The constructor also receives
 * title, subtitle and count texts and two inner layouts, but does not store them.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutEditmemberHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View trailingDivider;

  /**
   * Callers must pass the arguments in this exact order. Several parameters share a type, so
   * swapping two of them compiles without error but binds the wrong view.
   */
  private NewLayoutEditmemberHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull View footerDivider,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TextView headerSubtitle, @NonNull TextView headerTitle,
      @NonNull TextView rightCount, @NonNull View topDivider, @NonNull View trailingDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.footerDivider = footerDivider;
    this.topDivider = topDivider;
    this.trailingDivider = trailingDivider;
  }

  /**
   * Returns the root stored by the constructor, with no lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
