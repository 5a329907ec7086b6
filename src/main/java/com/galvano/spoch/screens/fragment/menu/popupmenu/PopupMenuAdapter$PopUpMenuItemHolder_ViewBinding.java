/*
 * Binds a menu row holder's title text and right arrow to the views with matching ids inside the
 * row, and clears them again on unbind.
 */
package com.galvano.spoch.screens.fragment.menu.popupmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class PopupMenuAdapter$PopUpMenuItemHolder_ViewBinding implements Unbinder {
  private PopupMenuAdapter.PopUpMenuItemHolder target;

  @UiThread
  public PopupMenuAdapter$PopUpMenuItemHolder_ViewBinding(
      PopupMenuAdapter.PopUpMenuItemHolder target, View source) {
    this.target = target;

    // The lookup throws an exception naming the field if the row layout lacks the id or the view
    // has another type, so a renamed id fails at bind time rather than later.
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.menu_item_textView, "field 'mItemTitle'", TextView.class);
    target.mRightMenuArrow = Utils.findRequiredViewAsType(source, R.id.menu_item_right_arrow, "field 'mRightMenuArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMenuAdapter.PopUpMenuItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTitle = null;
    target.mRightMenuArrow = null;
  }
}
