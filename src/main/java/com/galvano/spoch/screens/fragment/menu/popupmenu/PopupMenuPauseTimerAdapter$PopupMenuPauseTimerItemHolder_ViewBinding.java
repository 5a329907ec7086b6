/*
 * Binds the seven views of one pause-timer row (arrow, value text, enable switch, top and bottom
 * areas, number picker and its card container) to the holder's fields by id, and clears them on
 * unbind. Each lookup checks both presence and type, so a layout change that drops or retypes one
 * of these views fails as soon as the holder is created.
 */
package com.galvano.spoch.screens.fragment.menu.popupmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvano.spoch.R;

public class PopupMenuPauseTimerAdapter$PopupMenuPauseTimerItemHolder_ViewBinding implements Unbinder {
  private PopupMenuPauseTimerAdapter.PopupMenuPauseTimerItemHolder target;

  @UiThread
  public PopupMenuPauseTimerAdapter$PopupMenuPauseTimerItemHolder_ViewBinding(
      PopupMenuPauseTimerAdapter.PopupMenuPauseTimerItemHolder target, View source) {
    this.target = target;

    target.mExpandArrow = Utils.findRequiredViewAsType(source, R.id.expand_arrow_icon, "field 'mExpandArrow'", ImageView.class);
    target.mEnteredValue = Utils.findRequiredViewAsType(source, R.id.pause_timer_entered_value_text, "field 'mEnteredValue'", TextView.class);
    target.mValueEnabled = Utils.findRequiredViewAsType(source, R.id.toggle_button, "field 'mValueEnabled'", SwitchMaterial.class);
    target.mItemHolderTopArea = Utils.findRequiredViewAsType(source, R.id.item_top_area, "field 'mItemHolderTopArea'", ConstraintLayout.class);
    // The bottom area is the part the adapter expands and collapses; its height is measured from
    // this same id when the row is inflated.
    target.mItemHolderBottomArea = Utils.findRequiredViewAsType(source, R.id.item_bottom_area, "field 'mItemHolderBottomArea'", ConstraintLayout.class);
    target.mNumberPickerTimerValue = Utils.findRequiredViewAsType(source, R.id.number_picker_timer_value, "field 'mNumberPickerTimerValue'", NumberPicker.class);
    // The card around the picker is where the adapter draws a stroke while the picker scrolls.
    target.mNumberPickerContainer = Utils.findRequiredViewAsType(source, R.id.number_picker_container_view, "field 'mNumberPickerContainer'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMenuPauseTimerAdapter.PopupMenuPauseTimerItemHolder target = this.target;
    // A repeat unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandArrow = null;
    target.mEnteredValue = null;
    target.mValueEnabled = null;
    target.mItemHolderTopArea = null;
    target.mItemHolderBottomArea = null;
    target.mNumberPickerTimerValue = null;
    target.mNumberPickerContainer = null;
  }
}
