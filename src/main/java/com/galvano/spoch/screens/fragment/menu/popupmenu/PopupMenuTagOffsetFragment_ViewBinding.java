/*
 * Fills the dialog fragment's four view fields from its inflated layout, and clears them on
 * unbind. Each lookup throws if its id is missing, and for the RecyclerView and the switch also if
 * the view has another type. The fields must match the @BindView annotations in the fragment.
 */
package com.galvano.spoch.screens.fragment.menu.popupmenu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvano.spoch.R;

public class PopupMenuTagOffsetFragment_ViewBinding implements Unbinder {
  private PopupMenuTagOffsetFragment target;

  @UiThread
  public PopupMenuTagOffsetFragment_ViewBinding(PopupMenuTagOffsetFragment target, View source) {
    this.target = target;

    target.mCancelButton = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton'");
    target.mDoneButton = Utils.findRequiredView(source, R.id.done_button, "field 'mDoneButton'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_offset_item_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mToggleButtonPreviousFrame = Utils.findRequiredViewAsType(source, R.id.toggle_button_previous_frame, "field 'mToggleButtonPreviousFrame'", SwitchMaterial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMenuTagOffsetFragment target = this.target;
    // unbind can run only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelButton = null;
    target.mDoneButton = null;
    target.mRecyclerView = null;
    target.mToggleButtonPreviousFrame = null;
  }
}
