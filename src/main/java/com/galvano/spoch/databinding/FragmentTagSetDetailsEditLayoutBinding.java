/*
 * Inflates a tag-set editing layout and turns its child views into final, typed references,
 * stopping at once if a required view is absent. inflate first inflates the layout without
 * attaching it to the parent. It then looks up each child by id, in a fixed sequence, inside a
 * labeled block. A null from any required lookup leaves the block, and the id assigned just before
 * that lookup names the missing view in the thrown NullPointerException. Two lookups are optional
 * and go straight into nullable references, and getRoot hands back the inflated ConstraintLayout
 * for the caller to attach or return.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galvano.spoch.R;


public final class FragmentTagSetDetailsEditLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout tagListLayout;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Nested binding over the included tab-and-list layout; that layout's own views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final TagSelectTabsAndRecyclerViewLayoutBinding tagSelectTabs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Nullable because inflate never checks its lookup, so a layout without this view still binds;
   * every caller must test hintText for null before using it.
   */
  @Nullable
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView doneText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View divider;

  /**
   * inflate passes the same cast root twice, as rootLayout and as rootView, so both parameters
   * always refer to one object.
   */
  private FragmentTagSetDetailsEditLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout listLayout,
      @NonNull ConstraintLayout tagListLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView imageBack,
      @Nullable ImageView imageClear, @NonNull ImageView imageSearch,
      @NonNull TagSelectTabsAndRecyclerViewLayoutBinding tagSelectTabs,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout inputLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @Nullable AppCompatTextView hintText, @NonNull AppCompatTextView doneText,
      @NonNull TextView actionText, @NonNull View divider, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.tagListLayout = tagListLayout;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.tagSelectTabs = tagSelectTabs;
    this.progressBar = progressBar;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.doneText = doneText;
    this.actionText = actionText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object inflate cast from the inflated root, which is the view a fragment should
    // hand back or attach.
    return rootLayout;
  }

  public static FragmentTagSetDetailsEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters, and the root comes
    // back unattached for the caller to place.
    View rootView = inflater.inflate(2131558514, parent, false);
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each required lookup breaks out of this block on null, which skips the constructor call and
    // falls through to the exception; reaching the return means every required view was found.
    missingId: {
      // Assigning id before each lookup is what keeps the error accurate; moving a lookup without
      // its assignment would make the message name the wrong view.
      id = R.id.header_layout_00fb;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.tag_list_layout;
      ConstraintLayout tagListLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagListLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout_0139;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // optional view, may be null
      ImageView imageClear = ViewBindings.findChildViewById(rootView, 2131362517);

      // The imageClear lookup just before this one neither assigns id nor breaks, so a missing
      // clear image neither stops inflation nor appears in an error message.
      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.tag_select_tabs;
      // Fetched as a plain View because it is the root of an included layout; it is wrapped in its
      // own binding only after the null check.
      View tagSelectTabs = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectTabs == null) {
        break missingId;
      }
      // Runs only once the included root is known to be non-null, so bind is never handed null
      // here.
      TagSelectTabsAndRecyclerViewLayoutBinding binding_tagSelectTabs = TagSelectTabsAndRecyclerViewLayoutBinding.bind(tagSelectTabs);

      id = R.id.progress_bar_0499;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.title_text_06a5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_06bc;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // optional view, may be null
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, 2131363518);

      // As with imageClear, the hintText lookup above leaves id untouched, so id must be
      // reassigned here before the next required check.
      id = R.id.done_text;
      AppCompatTextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.action_text_06c5;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.divider_070e;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have already succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentTagSetDetailsEditLayoutBinding(rootLayout, headerLayout, listLayout,
          tagListLayout, bottomLayout, footerLayout, imageBack, imageClear, imageSearch,
          binding_tagSelectTabs, progressBar, inputLayout, titleText, subtitleText, hintText,
          doneText, actionText, divider, rootLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing done_text view yields a message ending in
    // id/done_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that drops a required view fail at
    // inflation rather than later, at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
