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

import org.spongycastle.jcajce.provider.symmetric.a;

/**
 * Binding for an option row. The root is stored in the field main, which getRoot returns.
 */
public final class NewLayoutFragmentOptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout viewParent;

  @NonNull
  public final TextView optionName;

  private NewLayoutFragmentOptionBinding(@NonNull RelativeLayout main,
      @NonNull LinearLayout viewParent, @NonNull TextView optionName) {
    this.main = main;
    this.viewParent = viewParent;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return main;
  }

  /**
   * Inflates without attaching to parent, so the caller must add the returned view. Only the two
   * child views are checked; the root needs no lookup.
   */
  public static NewLayoutFragmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.new_layout_fragment_option, parent, false);
    int id;
    // A missing child breaks out of this block, leaving its ID in id for the report below.
    missingId: {
      id = R.id.view_parent;
      LinearLayout viewParent = ViewBindings.findChildViewById(root, id);
      if (viewParent == null) {
        break missingId;
      }
      id = R.id.optionName;
      TextView optionName = ViewBindings.findChildViewById(root, id);
      if (optionName == null) {
        break missingId;
      }
      // The inflated root must be a RelativeLayout, or this cast throws.
      return new NewLayoutFragmentOptionBinding((RelativeLayout) root, viewParent, optionName);
    }
    String missingId = root.getResources().getResourceName(id);
    a.u("Missing required view with ID: ".concat(missingId));
    // Reached only when a child view was missing and the call above returned normally.
    return null;
  }
}
