/*
 * Binds a RoomImageDialog to its layout: the constructor stores nine required slot views and one
 * LinearLayout in the dialog. It then gives the cancel, save and library buttons debounced
 * listeners. Each listener forwards to a fresh RoomImageClickListener built with the dialog and a
 * distinct integer (0, 1 or 2). unbind clears the ten fields and the three listeners, and it
 * relies on the constructor having set the button views it detaches.
 */
package com.galvano.spoch.screens.dialog.roomimage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galvano.spoch.R;

public class RoomImageDialog_ViewBinding implements Unbinder {
  private RoomImageDialog target;

  /**
   * Button views kept only for unbind; the dialog receives no fields for them.
   */
  private View cancelView;

  private View saveView;

  private View libraryView;

  @UiThread
  public RoomImageDialog_ViewBinding(RoomImageDialog target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions appear only in the IllegalStateException thrown when an id is
    // missing, so they need not match the dialog's field names.
    target.imageSlot1 = Utils.findRequiredView(source, R.id.layout_image1, "field 'mLayoutImage1'");
    target.imageSlot2 = Utils.findRequiredView(source, R.id.layout_image2, "field 'mLayoutImage2'");
    target.imageSlot3 = Utils.findRequiredView(source, R.id.layout_image3, "field 'mLayoutImage3'");
    target.imageSlot4 = Utils.findRequiredView(source, R.id.empty_view_0324, "field 'mLayoutImage4'");
    target.imageSlot5 = Utils.findRequiredView(source, R.id.layout_image5, "field 'mLayoutImage5'");
    target.imageSlot6 = Utils.findRequiredView(source, R.id.layout_image6, "field 'mLayoutImage6'");
    target.imageSlot7 = Utils.findRequiredView(source, R.id.layout_image7, "field 'mLayoutImage7'");
    target.imageSlot8 = Utils.findRequiredView(source, R.id.layout_image8, "field 'mLayoutImage8'");
    target.imageSlot9 = Utils.findRequiredView(source, R.id.layout_image9, "field 'mLayoutImage9'");
    // findRequiredViewAsType also throws if the view found is not a LinearLayout.
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.layout_color_picker, "field 'mLayoutColorPicker'", LinearLayout.class);
    // Every handler is debounced, so a rapid second tap on cancel, save or remove does not run
    // the action twice.
    view = Utils.findRequiredView(source, R.id.cancel_0619, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // A new RoomImageClickListener is created on every click rather than shared. The integer
        // passed with the dialog is the only argument that separates this button from save (1) and
        // library (2).
        new RoomImageClickListener(target, 0).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_061a, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        new RoomImageClickListener(target, 1).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_library, "method 'openLibrary'");
    libraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        new RoomImageClickListener(target, 2).onClick(v);
      }
    });
  }

  @CallSuper
  @Override public void unbind() {
    RoomImageDialog target = this.target;
    if (target == null) {
      return;
    }
    // Nulling target before clearing makes a second unbind return at the null check above.
    this.target = null;

    target.imageSlot1 = null;
    target.imageSlot2 = null;
    target.imageSlot3 = null;
    target.imageSlot4 = null;
    target.imageSlot5 = null;
    target.imageSlot6 = null;
    target.imageSlot7 = null;
    target.imageSlot8 = null;
    target.imageSlot9 = null;
    target.imageContainer = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    libraryView.setOnClickListener(null);
    libraryView = null;
  }
}
