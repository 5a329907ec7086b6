/*
 * Fills the view fields of a PopupMenuTagOffsetItemHolder from an inflated item layout, and clears
 * them again. The constructor looks up each of the seven views by resource id and casts it to the
 * type of its field. unbind sets the same seven fields to null. Both lists must stay in step with
 * the @BindView fields declared in the holder.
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

public class PopupMenuTagOffsetAdapter$PopupMenuTagOffsetItemHolder_ViewBinding implements Unbinder {
  private PopupMenuTagOffsetAdapter.PopupMenuTagOffsetItemHolder target;

  @UiThread
  public PopupMenuTagOffsetAdapter$PopupMenuTagOffsetItemHolder_ViewBinding(
      PopupMenuTagOffsetAdapter.PopupMenuTagOffsetItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view has another type, and the
    // quoted field name goes into the message. A layout change therefore fails when the holder is
    // created rather than on first use.
    target.mExpandArrow = Utils.findRequiredViewAsType(source, R.id.expand_arrow_icon, "field 'mExpandArrow'", ImageView.class);
    target.mEnteredValue = Utils.findRequiredViewAsType(source, R.id.tag_offset_entered_value_text, "field 'mEnteredValue'", TextView.class);
    target.mValueEnabled = Utils.findRequiredViewAsType(source, R.id.toggle_button_previous_frame, "field 'mValueEnabled'", SwitchMaterial.class);
    target.mItemHolderTopArea = Utils.findRequiredViewAsType(source, R.id.item_top_area, "field 'mItemHolderTopArea'", ConstraintLayout.class);
    target.mItemHolderBottomArea = Utils.findRequiredViewAsType(source, R.id.item_bottom_area, "field 'mItemHolderBottomArea'", ConstraintLayout.class);
    target.mNumberPickerTimerValue = Utils.findRequiredViewAsType(source, R.id.number_picker_timer_value, "field 'mNumberPickerTimerValue'", NumberPicker.class);
    target.mNumberPickerContainer = Utils.findRequiredViewAsType(source, R.id.number_picker_container_view, "field 'mNumberPickerContainer'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMenuTagOffsetAdapter.PopupMenuTagOffsetItemHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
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
