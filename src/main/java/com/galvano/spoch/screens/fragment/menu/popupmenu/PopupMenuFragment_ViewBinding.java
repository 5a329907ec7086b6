/*
 * Connects PopupMenuFragment's layout root, cancel button, the two RecyclerViews and the category
 * title to views in the inflated popup_menu layout by id, and nulls them on unbind.
 */
package com.galvano.spoch.screens.fragment.menu.popupmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class PopupMenuFragment_ViewBinding implements Unbinder {
  private PopupMenuFragment target;

  @UiThread
  public PopupMenuFragment_ViewBinding(PopupMenuFragment target, View source) {
    this.target = target;

    // The id lookup also matches the source view itself, so this id may sit on the inflated root.
    target.mLayoutPopupMenu = Utils.findRequiredView(source, R.id.layout_popup_menu, "field 'mLayoutPopupMenu'");
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'mCancelButton'", ImageView.class);
    // This id is the one PopupMenuAdapter checks on its parent before it creates rows.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_menu_items, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSettingsItemView = Utils.findRequiredViewAsType(source, R.id.recycler_settings_items, "field 'mRecyclerSettingsItemView'", RecyclerView.class);
    target.mSettingsCategoryTitle = Utils.findRequiredViewAsType(source, R.id.text_category_title, "field 'mSettingsCategoryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMenuFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutPopupMenu = null;
    target.mCancelButton = null;
    target.mRecyclerView = null;
    target.mRecyclerSettingsItemView = null;
    target.mSettingsCategoryTitle = null;
  }
}
