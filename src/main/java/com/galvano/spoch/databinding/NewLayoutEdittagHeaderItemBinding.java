/*
 * Binding for an edit-tag header row rooted at a ConstraintLayout. It exposes the root and four
 * divider Views, one of them named divierIndicator. The header container and its title text are
 * accepted by the constructor but not stored.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutEdittagHeaderItemBinding implements ViewBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View divierIndicator;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The order is dividerBottom, dividerLeft, then the header container and text, then dividerRight
   * and divierIndicator. Callers must follow it, because each divider is a plain View and a
   * misplaced one would still compile.
   */
  private NewLayoutEdittagHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBottom, @NonNull View dividerLeft,
      @NonNull ConstraintLayout clHeaderTag, @NonNull TextView txtHeaderTag,
      @NonNull View dividerRight, @NonNull View divierIndicator) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.divierIndicator = divierIndicator;
  }

  /**
   * Returns the stored ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
