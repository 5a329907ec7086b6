/*
 * ButterKnife binder that finds the content view and the back control in the inflated layout,
 * stores the first in the fragment and sends clicks on the second to moveBack; unbind undoes both.
 */
package com.galvano.spoch.screens.fragment.invitation.explain;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galvano.spoch.R;

public class PermissionExplainFragment_ViewBinding implements Unbinder {
  private PermissionExplainFragment target;

  private View moveBackView;

  @UiThread
  public PermissionExplainFragment_ViewBinding(final PermissionExplainFragment target, View source) {
    this.target = target;

    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content_0307, "field 'mLayoutContent'");
    moveBackView = Utils.findRequiredView(source, R.id.tv_room, "method 'moveBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap runs moveBack once.
    moveBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveBack();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionExplainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContent = null;

    // Removing the listener drops the view's hold on the anonymous class, which captures target.
    moveBackView.setOnClickListener(null);
    moveBackView = null;
  }
}
