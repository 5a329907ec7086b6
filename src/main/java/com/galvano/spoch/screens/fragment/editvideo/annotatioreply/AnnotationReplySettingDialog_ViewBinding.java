/*
 * Assigns an AnnotationReplySettingDialog's privacy switch, cancel and save labels, description
 * text and main constraint layout from its inflated view, throwing if any of them is missing or
 * has another type. No click listeners are set here, so unbind only nulls the five fields and this
 * binder's reference, and a second call throws.
 */
package com.galvano.spoch.screens.fragment.editvideo.annotatioreply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvano.spoch.R;

public final class AnnotationReplySettingDialog_ViewBinding implements Unbinder {
  private AnnotationReplySettingDialog target;

  @UiThread
  public AnnotationReplySettingDialog_ViewBinding(AnnotationReplySettingDialog target,
      View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so a layout that puts a plain switch under
    // this id fails here rather than later in the dialog.
    target.swPrivacyOnOff = Utils.findRequiredViewAsType(source, R.id.sw_privacy_on_off, "field 'swPrivacyOnOff'", SwitchMaterial.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.clDialogMain = Utils.findRequiredViewAsType(source, R.id.cl_dialog_main, "field 'clDialogMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AnnotationReplySettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swPrivacyOnOff = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.tvDescription = null;
    target.clDialogMain = null;
  }
}
