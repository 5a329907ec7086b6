/*
 * Binds the views of an annotation reply loader layout rooted at a plain View, which getRoot()
 * returns. Of the thirteen constructor arguments, only four View references are kept as public
 * fields: the root headerLayout, dividerView, lineView and descriptionLabel.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoaderLandsAnnotationReplyLayoutBinding implements ViewBinding {
  public final View headerLayout;

  public final View dividerView;

  public final View lineView;

  public final View descriptionLabel;

  private LoaderLandsAnnotationReplyLayoutBinding(@NonNull View headerLayout,
      @NonNull ImageView cardImage, @NonNull ImageView groupImage, @NonNull ImageView layoutImage,
      @NonNull ImageView dividerImage, @NonNull ImageView labelImage,
      @Nullable LinearLayout headerRow, @Nullable LinearLayout descriptionRow,
      @NonNull AppCompatButton cardButton, @NonNull ConstraintLayout cardLayout,
      @NonNull View dividerView, @NonNull View lineView, @NonNull View descriptionLabel) {
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
    this.lineView = lineView;
    this.descriptionLabel = descriptionLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return headerLayout;
  }
}
