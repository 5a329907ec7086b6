package com.galvano.spoch.screens.dialog.roomimage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds RoomImageDialog's nine image layouts and its color picker, and wires the cancel, save and
 * library handlers.
 */
public class RoomImageDialog_ViewBinding implements Unbinder {
  private RoomImageDialog target;

  private View cancelView;

  private View saveView;

  private View libraryView;

  @UiThread
  public RoomImageDialog_ViewBinding(RoomImageDialog target, View source) {
    this.target = target;

    View view;
    // The nine ids run consecutively: mLayoutImageN uses 2131362592 + N. For example,
    // mLayoutImage1 is 2131362593 and mLayoutImage9 is 2131362601.
    target.mLayoutImage1 = Utils.findRequiredView(source, 2131362593, "field 'mLayoutImage1'");
    target.mLayoutImage2 = Utils.findRequiredView(source, 2131362594, "field 'mLayoutImage2'");
    target.mLayoutImage3 = Utils.findRequiredView(source, 2131362595, "field 'mLayoutImage3'");
    target.mLayoutImage4 = Utils.findRequiredView(source, 2131362596, "field 'mLayoutImage4'");
    target.mLayoutImage5 = Utils.findRequiredView(source, 2131362597, "field 'mLayoutImage5'");
    target.mLayoutImage6 = Utils.findRequiredView(source, 2131362598, "field 'mLayoutImage6'");
    target.mLayoutImage7 = Utils.findRequiredView(source, 2131362599, "field 'mLayoutImage7'");
    target.mLayoutImage8 = Utils.findRequiredView(source, 2131362600, "field 'mLayoutImage8'");
    target.mLayoutImage9 = Utils.findRequiredView(source, 2131362601, "field 'mLayoutImage9'");
    target.mLayoutColorPicker = Utils.d(source, 2131362560, "field 'mLayoutColorPicker'", LinearLayout.class);
    // Every handler is debounced, so a rapid second tap on cancel, save or library does not run
    // the method twice.
    view = Utils.findRequiredView(source, 2131363353, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cancel(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363354, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.save(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363190, "method 'openLibrary'");
    libraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openLibrary(v);
      }
    });
  }

  /**
   * Returns at once if already unbound. Otherwise it nulls every field the constructor assigned
   * and removes all three listeners.
   */
  @CallSuper
  @Override public void unbind() {
    RoomImageDialog target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.mLayoutImage1 = null;
    target.mLayoutImage2 = null;
    target.mLayoutImage3 = null;
    target.mLayoutImage4 = null;
    target.mLayoutImage5 = null;
    target.mLayoutImage6 = null;
    target.mLayoutImage7 = null;
    target.mLayoutImage8 = null;
    target.mLayoutImage9 = null;
    target.mLayoutColorPicker = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    libraryView.setOnClickListener(null);
    libraryView = null;
  }
}
