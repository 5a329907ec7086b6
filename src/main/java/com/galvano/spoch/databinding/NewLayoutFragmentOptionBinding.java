/*
 * Binding for an option row. Its inflate inflates the layout unattached and finds two required
 * children, a container under R.id.view_parent and a label under R.id.optionName. If either is
 * missing it throws an exception naming the ID. If both are found, it returns a binding holding
 * the root and those two views.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;

/**
 * Binding for an option row. The root is stored in the field rootLayout, which getRoot returns.
 */
public final class NewLayoutFragmentOptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final TextView optionLabel;

  private NewLayoutFragmentOptionBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout optionContainer, @NonNull TextView optionLabel) {
    this.rootLayout = rootLayout;
    this.optionContainer = optionContainer;
    this.optionLabel = optionLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * This method never returns null: it either returns a full binding or throws. There is no
   * variant that attaches the root to parent.
   */
  public static NewLayoutFragmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.new_layout_fragment_option, parent, false);
    int id;
    missingId: {
      // The field names differ from the IDs: optionContainer is the child with R.id.view_parent,
      // and optionLabel is the child with R.id.optionName.
      id = R.id.view_parent;
      LinearLayout optionContainer = ViewBindings.findChildViewById(root, id);
      if (optionContainer == null) {
        break missingId;
      }
      id = R.id.optionName;
      TextView optionLabel = ViewBindings.findChildViewById(root, id);
      if (optionLabel == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a RelativeLayout.
      return new NewLayoutFragmentOptionBinding((RelativeLayout) root, optionContainer, optionLabel);
    }
    // id still holds whichever of the two IDs failed, so the message names that one.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
