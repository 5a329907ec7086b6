/*
 * ButterKnife binder for QrCodeFragment. The constructor finds the QR image, the share and save
 * buttons and the content layout in the inflated view and stores them in the fragment's fields. It
 * also routes clicks on the back control to onBackClick through a debouncing listener. unbind
 * clears the four fields and removes that listener.
 */
package com.galvano.spoch.screens.fragment.invitation.qrcode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galvano.spoch.R;

public class QrCodeFragment_ViewBinding implements Unbinder {
  private QrCodeFragment target;

  private View backView;

  @UiThread
  public QrCodeFragment_ViewBinding(final QrCodeFragment target, View source) {
    this.target = target;

    // A required lookup throws an IllegalStateException naming the quoted field if the ID is
    // missing, and the AsType form also fails when the view is not of the given class.
    target.mQrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code_view, "field 'mQrCodeView'", ImageView.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", Button.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save_00af, "field 'mBtnSave'", Button.class);
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content_0309, "field 'mLayoutContent'");
    backView = Utils.findRequiredView(source, R.id.on_back_click, "method 'onBackClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrCodeView = null;
    target.mBtnShare = null;
    target.mBtnSave = null;
    target.mLayoutContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
