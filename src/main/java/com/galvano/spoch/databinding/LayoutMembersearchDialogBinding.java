/*
 * Wraps the LinearLayout root of a member search dialog as a ViewBinding. The private constructor
 * stores the root in a final field, and getRoot returns that same view on every call.
 */
package com.galvano.spoch.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutMembersearchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMembersearchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText txt, @NonNull LinearLayout linaerProgress,
      @NonNull RecyclerView recycler, @NonNull TextView empty) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
