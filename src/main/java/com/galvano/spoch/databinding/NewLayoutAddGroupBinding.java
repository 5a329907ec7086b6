/*
 * Wraps the LinearLayout root of an add-group layout for getRoot(); the group name EditText is
 * passed to the private constructor but not stored.
 */
package com.galvano.spoch.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutAddGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewLayoutAddGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText groupName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
