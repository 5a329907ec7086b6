/*
 * Binds the views of an annotation reply loader layout whose root is a plain View rather than a
 * typed layout. The private constructor takes the full set of child views, including typed images
 * and layouts, but keeps only the nineteen View-typed references as public final fields and holds
 * no reference to the rest. getRoot() returns headerLayout, so the root and that field are the
 * same object.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoaderAnnotationReplyLayoutBinding implements ViewBinding {
  /**
   * This field doubles as the root, because getRoot() returns this same reference, so changing the
   * header's visibility or layout params changes the root of the whole layout.
   */
  public final View headerLayout;

  public final View greyView;

  public final View morePanel;

  public final View separatorView;

  public final View namePlaceholder;

  public final View datePlaceholder;

  public final View messagePlaceholder;

  public final View detailPlaceholder;

  public final View moreButton;

  public final View privateButton;

  public final View publicButton;

  public final View actionButton;

  public final View buttonAccept;

  public final View closeButton;

  public final View contentLayout;

  public final View replyPlaceholder;

  public final View countPlaceholder;

  public final View actionPlaceholder;

  public final View footerPlaceholder;

  private LoaderAnnotationReplyLayoutBinding(@NonNull View headerLayout,
      @NonNull ImageView actionImage, @NonNull ImageView avatarImage,
      @Nullable ImageView privateIcon, @Nullable ImageView publicIcon,
      @Nullable ConstraintLayout optionsLayout, @NonNull ConstraintLayout descriptionLayout,
      @NonNull ConstraintLayout replyLayout, @NonNull View greyView,
      @NonNull ImageView moreIcon, @NonNull ImageView acceptIcon,
      @NonNull ImageView closeIcon, @NonNull View morePanel,
      @NonNull View separatorView, @NonNull LinearLayout userLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull View namePlaceholder,
      @NonNull View datePlaceholder, @NonNull View messagePlaceholder,
      @NonNull View detailPlaceholder, @NonNull View moreButton,
      @NonNull View privateButton, @NonNull View publicButton, @NonNull View actionButton,
      @NonNull View buttonAccept, @NonNull View closeButton, @NonNull View contentLayout,
      @NonNull View replyPlaceholder, @NonNull View countPlaceholder,
      @NonNull View actionPlaceholder, @NonNull View footerPlaceholder) {
    this.headerLayout = headerLayout;
    this.greyView = greyView;
    this.morePanel = morePanel;
    this.separatorView = separatorView;
    this.namePlaceholder = namePlaceholder;
    this.datePlaceholder = datePlaceholder;
    this.messagePlaceholder = messagePlaceholder;
    this.detailPlaceholder = detailPlaceholder;
    this.moreButton = moreButton;
    this.privateButton = privateButton;
    this.publicButton = publicButton;
    this.actionButton = actionButton;
    this.buttonAccept = buttonAccept;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.replyPlaceholder = replyPlaceholder;
    this.countPlaceholder = countPlaceholder;
    this.actionPlaceholder = actionPlaceholder;
    this.footerPlaceholder = footerPlaceholder;
  }

  /**
   * The root comes back typed only as View, so a caller that needs it as a ViewGroup has to cast
   * it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return headerLayout;
  }
}
