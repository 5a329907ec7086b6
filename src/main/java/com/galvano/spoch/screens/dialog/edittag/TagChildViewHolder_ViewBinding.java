/*
 * Fills the five view fields of a TagChildViewHolder from its item view and clears them again on
 * unbind. Every lookup is required. An item layout that lacks one of the ids, or holds a view of
 * another type for text or selected, throws during construction. unbind may run once; the second
 * call throws because target has been cleared.
 */
package com.galvano.spoch.screens.dialog.edittag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class TagChildViewHolder_ViewBinding implements Unbinder {
  private TagChildViewHolder target;

  @UiThread
  public TagChildViewHolder_ViewBinding(TagChildViewHolder target, View source) {
    this.target = target;

    target.layoutTouch = Utils.findRequiredView(source, R.id.linearlayout_edittag_item, "field 'layoutTouch'");
    target.text = Utils.findRequiredViewAsType(source, R.id.textview_edittag_name, "field 'text'", TextView.class);
    target.changeGroup = Utils.findRequiredView(source, R.id.textview_editag_change_group, "field 'changeGroup'");
    target.delete = Utils.findRequiredView(source, R.id.textview_edittag_deletetag, "field 'delete'");
    target.selected = Utils.findRequiredViewAsType(source, R.id.imageview_edittag_selection, "field 'selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so its touch and selection methods cannot be
    // used.
    target.layoutTouch = null;
    target.text = null;
    target.changeGroup = null;
    target.delete = null;
    target.selected = null;
  }
}
