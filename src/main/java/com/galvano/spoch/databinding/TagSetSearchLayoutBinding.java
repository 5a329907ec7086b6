/*
 * Inflates or binds a search layout whose root is a ConstraintLayout holding a search icon and a
 * TextInputLayout. Both inflate overloads end in bind, which finds the two children and either
 * builds the binding or throws, naming the missing id. getRoot returns the root passed into bind.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvano.spoch.R;
import com.google.android.material.textfield.TextInputLayout;

public final class TagSetSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final TextInputLayout searchInputLayout;

  /**
   * The constructor is private, so instances come only from bind, after both children have been
   * found.
   */
  private TagSetSearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView searchIcon,
      @NonNull TextInputLayout searchInputLayout) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchInputLayout = searchInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSetSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSetSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params generated from it. attachToRoot is
    // always false here, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.tag_set_search_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSetSearchLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the exception code, with id
    // still naming that lookup, which avoids nested ifs.
    missingId: {
      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        // Leaving here keeps id at R.id.search_icon, so the message names the icon.
        break missingId;
      }

      id = R.id.search_input_layout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      // Both children exist. The cast requires the layout root to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new TagSetSearchLayoutBinding((ConstraintLayout) rootView, searchIcon, searchInputLayout);
    }
    // For example, if only the input layout is missing, id is R.id.search_input_layout and its
    // full resource name is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
