/*
 * Binds the create-tag fragment layout in two steps. First, inflate reads the layout resource and
 * optionally adds its root to a parent. Then bind looks up each required child by ID, wraps the
 * search_layout child in its own TagSetSearchLayoutBinding, and hands everything to the private
 * constructor. Every child is required; the first one not found stops bind with a
 * NullPointerException naming its resource. bind can also be called directly on a view that was
 * inflated elsewhere.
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
import com.galvano.spoch.R;
import com.galvano.spoch.utils.layout.ClearFocusEditText;

public final class FragmentCreateTagLayoutBinding implements ViewBinding {
  /**
   * rootView backs getRoot and holds the same object as rootLayout, since bind passes the root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView portraitHeader;

  @NonNull
  public final AppCompatTextView secondaryLabel;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final ClearFocusEditText searchInput;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatTextView primaryLabel;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * A nested binding rather than a plain view, giving typed access to the children under the
   * search_layout view.
   */
  @NonNull
  public final TagSetSearchLayoutBinding searchLayout;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final ProgressBar loadingBar;

  private FragmentCreateTagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull TextView portraitHeader,
      @NonNull AppCompatTextView secondaryLabel,
      @NonNull View dividerFirst,
      @NonNull ClearFocusEditText searchInput,
      @NonNull AppCompatImageView clearIcon,
      @NonNull AppCompatTextView primaryLabel,
      @NonNull View dividerThird,
      @NonNull AppCompatImageView searchIcon,
      @NonNull TagSetSearchLayoutBinding searchLayout,
      @NonNull RecyclerView tagList,
      @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.portraitHeader = portraitHeader;
    this.secondaryLabel = secondaryLabel;
    this.dividerFirst = dividerFirst;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.primaryLabel = primaryLabel;
    this.dividerThird = dividerThird;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.tagList = tagList;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the inflated root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and then added by hand, so the inflater returns the
    // layout root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_create_tag_layout, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. So parent must be non-null when attaching, and a
      // missing child throws after the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTagLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // Labelled block: every failed lookup breaks out of it to the throw below, while success
    // returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      // The root itself, cast without a lookup; a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.portrait_header;
      TextView portraitHeader = ViewBindings.findChildViewById(rootView, id);
      if (portraitHeader == null) {
        break missingId;
      }

      id = R.id.secondary_label;
      AppCompatTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.divider_first;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.search_input;
      ClearFocusEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.primary_label;
      AppCompatTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.divider_third;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as search_layout is found, before tag_list and
      // loading_bar are checked.
      TagSetSearchLayoutBinding binding_searchLayout = TagSetSearchLayoutBinding.bind(searchLayout);

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      return new FragmentCreateTagLayoutBinding((ConstraintLayout) rootView, rootLayout, portraitHeader, secondaryLabel, dividerFirst, searchInput, clearIcon, primaryLabel, dividerThird, searchIcon, binding_searchLayout, tagList, loadingBar);
    }
    // The local missingId shares its name with the block label, which Java allows because labels
    // have their own namespace. For example, if only loading_bar is absent, id is R.id.loading_bar
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
