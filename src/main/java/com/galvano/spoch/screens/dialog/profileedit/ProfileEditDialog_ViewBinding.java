/*
 * Binds a ProfileEditDialog to its layout: the constructor fills five view fields and wires five
 * debounced click handlers, and unbind nulls those fields and detaches every handler. A view that
 * is both a field and a click target is looked up once, cast for the field, and kept uncast in a
 * private field for unbind. The cancel and deactivate-account views are click-only, and the save
 * button is a field with no handler here. Handlers pass the clicked view only where the dialog
 * method accepts one.
 */
package com.galvano.spoch.screens.dialog.profileedit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galvano.spoch.R;

public class ProfileEditDialog_ViewBinding implements Unbinder {
  private ProfileEditDialog target;

  /**
   * These five references exist only so unbind can remove the listeners attached in the
   * constructor.
   */
  private View imageCoverView;

  private View linkedLoginView;

  private View changePassView;

  private View cancelView;

  private View deactivateAccountView;

  @UiThread
  public ProfileEditDialog_ViewBinding(ProfileEditDialog target, View source) {
    this.target = target;

    View view;
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_cover_0293, "field 'mImageCover' and method 'onClickProfile'");
    // castView reuses the view found above and throws IllegalStateException naming the description
    // if it is not an ImageView.
    target.mImageCover = Utils.castView(view, R.id.image_cover_0293, "field 'mImageCover'", ImageView.class);
    imageCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickProfile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text_0607, "field 'mLinkedLoginButton' and method 'onClickToMangeLinkedAccounts'");
    target.mLinkedLoginButton = view;
    linkedLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // This handler takes no arguments, so the clicked view is dropped.
        target.onClickToMangeLinkedAccounts();
      }
    });
    target.mSaveButton = Utils.findRequiredView(source, R.id.extra_text, "field 'mSaveButton'");
    view = Utils.findRequiredView(source, R.id.change_pass_button, "field 'mChangePassButton' and method 'onClickToChangePass'");
    target.mChangePassButton = view;
    changePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickToChangePass();
      }
    });
    view = Utils.findRequiredView(source, R.id.on_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.on_click_to_deactivate_account, "method 'onClickToDeactivateAccount'");
    deactivateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickToDeactivateAccount();
      }
    });
  }

  @CallSuper
  @Override public void unbind() {
    ProfileEditDialog target = this.target;
    if (target == null) {
      return;
    }
    // Cleared first so a repeated unbind returns early instead of touching views already released.
    this.target = null;

    target.mEditName = null;
    target.mImageCover = null;
    target.mLinkedLoginButton = null;
    target.mSaveButton = null;
    target.mChangePassButton = null;

    // Each anonymous listener captures the dialog, so removing them stops these views from holding
    // it after unbind.
    imageCoverView.setOnClickListener(null);
    imageCoverView = null;
    linkedLoginView.setOnClickListener(null);
    linkedLoginView = null;
    changePassView.setOnClickListener(null);
    changePassView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    deactivateAccountView.setOnClickListener(null);
    deactivateAccountView = null;
  }
}
