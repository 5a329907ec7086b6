/*
 * Connects a HelpDialog to its inflated layout. The constructor stores the web view and progress
 * bar in the dialog's fields and sends clicks on the back text view to onBackPress. unbind undoes
 * both steps and must run at most once, after the constructor.
 */
package com.galvano.spoch.screens.dialog.help;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class HelpDialog_ViewBinding implements Unbinder {
  private HelpDialog target;

  private View viewHelpBack;

  @UiThread
  public HelpDialog_ViewBinding(final HelpDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent or the view has
    // another type.
    target.mWebViewHelp = Utils.findRequiredViewAsType(source, R.id.webview_help, "field 'mWebViewHelp'", WebView.class);
    target.mProgressHelp = Utils.findRequiredViewAsType(source, R.id.progressbar_help, "field 'mProgressHelp'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.textview_help_back, "method 'onBackPress'");
    viewHelpBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewHelp = null;
    target.mProgressHelp = null;

    // Removing the listener drops the anonymous listener's hold on the dialog.
    viewHelpBack.setOnClickListener(null);
    viewHelpBack = null;
  }
}
