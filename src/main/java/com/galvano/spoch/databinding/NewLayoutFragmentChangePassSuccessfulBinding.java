/*
 * Binding for a change-password-success screen. It stores just its RelativeLayout root, and
 * returns it from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutFragmentChangePassSuccessfulBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The back button, the two layouts and the two TextViews are accepted but not kept, so this
   * object exposes nothing beyond the root.
   */
  private NewLayoutFragmentChangePassSuccessfulBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBackToLogin, @NonNull RelativeLayout btnResetHome,
      @NonNull RelativeLayout btnVerification, @NonNull TextView successfulMessage,
      @NonNull TextView tvTitleForgot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
