/*
 * Connects a GetShareFragment to its inflated layout. It finds the send-email button, the content
 * view, the copy-to-clipboard text and the back text by id, fills the fields the fragment
 * declares, and routes clicks to the fragment's handlers. Each listener is a
 * DebouncingOnClickListener, so rapid repeated taps collapse into one call. unbind reverses the
 * constructor's work and may run once; a second call throws.
 */
package com.galvano.spoch.screens.fragment.thread.sharing.share;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class GetShareFragment_ViewBinding implements Unbinder {
  private GetShareFragment target;

  private View sendEmailView;

  private View copyToClipboardView;

  private View backView;

  @UiThread
  public GetShareFragment_ViewBinding(final GetShareFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both the mBtnSendEmail field and the click source; the description
    // string goes into the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.button_get_share_sendemail, "field 'mBtnSendEmail' and method 'clickToSendEmail'");
    target.mBtnSendEmail = Utils.castView(view, R.id.button_get_share_sendemail, "field 'mBtnSendEmail'", Button.class);
    sendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToSendEmail();
      }
    });
    // The content view has no listener, so it is assigned directly and is not kept for unbinding.
    target.mContentView = Utils.findRequiredView(source, R.id.view_get_share_content, "field 'mContentView'");
    view = Utils.findRequiredView(source, R.id.textview_get_share_copytoclipboard, "method 'copyToClipboard'");
    copyToClipboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyToClipboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_get_share_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetShareFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSendEmail = null;
    target.mContentView = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // fragment through the anonymous listeners.
    sendEmailView.setOnClickListener(null);
    sendEmailView = null;
    copyToClipboardView.setOnClickListener(null);
    copyToClipboardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
