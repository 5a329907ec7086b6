/*
 * Connects an OptionDialog to its layout. One lookup of the cancel text view fills mTextCancel and
 * also gets a click handler that calls onCancel, and the option container is stored in
 * mLayoutOption. unbind clears these references and detaches the listener, and a second unbind
 * call throws.
 */
package com.galvano.spoch.screens.dialog.optiondialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class OptionDialog_ViewBinding implements Unbinder {
  private OptionDialog target;

  private View viewCancel;

  @UiThread
  public OptionDialog_ViewBinding(final OptionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'mTextCancel' and method 'onCancel'");
    target.mTextCancel = Utils.castView(view, R.id.text_cancel, "field 'mTextCancel'", TextView.class);
    viewCancel = view;
    // The debounced listener lets a burst of quick taps reach onCancel once rather than
    // repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel(v);
      }
    });
    target.mLayoutOption = Utils.findRequiredViewAsType(source, R.id.layout_option, "field 'mLayoutOption'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCancel = null;
    target.mLayoutOption = null;

    // Clearing the listener stops the cancel view from keeping the dialog reachable.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
