/*
 * Holds the root of a tag-set editing layout whose constructor accepts a nested search binding,
 * text views, a back image, a progress bar, a TabLayout, a content container and a ViewPager2.
 * Only the root is stored, and getRoot returns it.
 */
package com.galvano.spoch.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentTagSetEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Since only rootLayout is kept, any child listed here has to be found from getRoot() by its id.
   */
  private FragmentTagSetEditLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TagSetSearchLayoutBinding searchLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView doneText, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView countText,
      @NonNull ViewPager2 pager) {
    // The single assignment is the whole state of this binding.
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
