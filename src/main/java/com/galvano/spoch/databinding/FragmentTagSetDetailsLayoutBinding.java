/*
 * Inflates a tag-set details layout and gathers its children into final, typed references, and
 * every lookup it makes is required. inflate inflates the layout detached from the parent, then
 * checks each child id in turn inside a labeled block. The first null breaks out, and the id
 * assigned just before it is turned into a resource name for the thrown NullPointerException. The
 * search area is an included layout held as its own nested binding, and getRoot returns the
 * inflated ConstraintLayout.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.utils.layout.ClearFocusEditText;
import com.galvano.spoch.R;


public final class FragmentTagSetDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding built with TagSetSearchLayoutBinding.bind from the view found under
   * R.id.tag_merge_container.
   */
  @NonNull
  public final TagSetSearchLayoutBinding searchLayout;

  @NonNull
  public final ClearFocusEditText searchInput;

  @NonNull
  public final ClearFocusEditText filterInput;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Despite its name, this field holds the view that inflate finds under R.id.image_search.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlay;

  @NonNull
  public final View footerView;

  /**
   * Parameter order must match the call at the end of inflate; several neighbouring parameters
   * share a type (the AppCompatImageView and AppCompatTextView runs), so swapping two of them
   * would compile and quietly bind the wrong view.
   */
  private FragmentTagSetDetailsLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull ConstraintLayout buttonClear,
      @NonNull ConstraintLayout contentLayout, @NonNull TagSetSearchLayoutBinding searchLayout,
      @NonNull ClearFocusEditText searchInput, @NonNull ClearFocusEditText filterInput,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView clearButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView tagList, @NonNull ConstraintLayout emptyLayout,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView subtitleText,
      @NonNull View divider, @NonNull View overlay, @NonNull View footerView) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.filterInput = filterInput;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.tagList = tagList;
    this.countText = countText;
    this.statusText = statusText;
    this.divider = divider;
    this.overlay = overlay;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that inflate cast to ConstraintLayout and passed in as the first argument.
    return rootLayout;
  }

  public static FragmentTagSetDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated with attachToRoot false, so parent only provides layout parameters and the caller
    // decides where the root is attached.
    View rootView = inflater.inflate(R.layout.fragment_tag_set_details_layout, parent, false);
    // Kept outside the labeled block so the exception path can read the id of the lookup that
    // failed.
    int id;
    // Every lookup below has a null check that breaks out of this block, so a successful return
    // guarantees that all non-null fields are filled.
    missingId: {
      id = R.id.title_text_0093;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.button_clear;
      ConstraintLayout buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.content_layout_00ea;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tag_merge_container;
      // Fetched as a plain View since it roots an included layout; it is converted into a nested
      // binding only after the null check passes.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      TagSetSearchLayoutBinding binding_searchLayout = TagSetSearchLayoutBinding.bind(searchLayout);

      id = R.id.search_input;
      ClearFocusEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.filter_input;
      ClearFocusEditText filterInput = ViewBindings.findChildViewById(rootView, id);
      if (filterInput == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The image_search id feeds the closeButton variable; if either the id or the field is
      // renamed, keep the two paired.
      id = R.id.image_search;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.progress_bar_0499;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tag_recycler_view_04f9;
      // The RecyclerView is found under R.id.tag_recycler_view_04f9 and exposed as tagList.
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.hint_text_06c3;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // description_text is the id that fills the subtitleText parameter.
      id = R.id.description_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider_0728;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.footer_view_072c;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root element type throws
      // ClassCastException only after all nineteen lookups have succeeded.
      return new FragmentTagSetDetailsLayoutBinding((ConstraintLayout) rootView, titleText,
          buttonClear, contentLayout, binding_searchLayout, searchInput, filterInput, backButton,
          closeButton, clearButton, progressBar, tagList, emptyLayout, countText, statusText,
          hintText, subtitleText, divider, overlay, footerView);
    }
    // Reached only through a break, when id holds the first missing view's id; getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of a null binding, so a broken layout fails as soon
    // as it is inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
