/*
 * Binds a common annotation editing layout rooted at a plain View, layoutHeader, which getRoot()
 * returns. The binding keeps only two fields: that root and layoutFooter.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutCommonBaseEditAnnotationBinding implements ViewBinding {
  @NonNull
  public final View layoutFooter;

  @NonNull
  public final View layoutHeader;

  private NewLayoutCommonBaseEditAnnotationBinding(@NonNull View layoutHeader,
      @Nullable ImageButton layoutAction, @Nullable ImageButton layoutVideoPreview,
      @NonNull AppCompatImageView layoutRemove, @NonNull View spacer, @Nullable TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull AppCompatTextView textView5) {
    this.layoutHeader = layoutHeader;
    this.layoutFooter = spacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return layoutHeader;
  }

}
