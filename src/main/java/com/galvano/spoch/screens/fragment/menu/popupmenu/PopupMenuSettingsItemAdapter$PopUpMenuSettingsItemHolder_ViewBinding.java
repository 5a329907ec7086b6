/*
 * Sets a PopUpMenuSettingsItemHolder's icon, label and values views from the row layout by id.
 * Each view must exist and have the declared ImageView or TextView type. The holder constructor
 * reaches this through ButterKnife.bind. unbind nulls the three fields and drops the target, so a
 * second call throws IllegalStateException.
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

public class PopupMenuSettingsItemAdapter$PopUpMenuSettingsItemHolder_ViewBinding implements Unbinder {
  private PopupMenuSettingsItemAdapter.PopUpMenuSettingsItemHolder target;

  @UiThread
  public PopupMenuSettingsItemAdapter$PopUpMenuSettingsItemHolder_ViewBinding(
      PopupMenuSettingsItemAdapter.PopUpMenuSettingsItemHolder target, View source) {
    this.target = target;

    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.popup_menu_settings_item_icon, "field 'mItemIcon'", ImageView.class);
    target.mItemLabel = Utils.findRequiredViewAsType(source, R.id.popup_menu_settings_item_label, "field 'mItemLabel'", TextView.class);
    // The adapter writes the enabled-timer summary for the first row into this view.
    target.mItemValues = Utils.findRequiredViewAsType(source, R.id.popup_menu_settings_item_values, "field 'mItemValues'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMenuSettingsItemAdapter.PopUpMenuSettingsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIcon = null;
    target.mItemLabel = null;
    target.mItemValues = null;
  }
}
