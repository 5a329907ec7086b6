/*
 * Binding for a forgot-password screen. It exposes the root and a frame view as public fields. The
 * back button, email input, reset button and title passed to the constructor are not stored.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutForgotpassFragmentBinding implements ViewBinding {
  @NonNull
  public final View frameForgot;

  /**
   * Public, unlike the private root in sibling bindings, so callers can read it directly as well
   * as through getRoot. It is typed only as View.
   */
  @NonNull
  public final View rootView;

  private NewLayoutForgotpassFragmentBinding(@NonNull View rootView,
      @NonNull TextView btnBackToLogin, @NonNull EditText edtEmailReset,
      @NonNull View frameForgot, @NonNull RelativeLayout btnResetHome, @NonNull TextView tvTitleForgot) {
    this.rootView = rootView;
    this.frameForgot = frameForgot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
