package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds one list item holder's color swatch, name, usage, percent and user image. unbind clears
 * them in the same set.
 */
public class AnalysisTagHolder_ViewBinding implements Unbinder {
  private AnalysisTagHolder target;

  @UiThread
  public AnalysisTagHolder_ViewBinding(AnalysisTagHolder target, View source) {
    this.target = target;

    // The color field is bound as a plain View, so no class check is applied to it.
    target.rowView = Utils.findRequiredView(source, 2131363371, "field 'color'");
    target.titleView = Utils.findRequiredViewAsType(source, 2131363372, "field 'textName'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, 2131363374, "field 'textUsage'", TextView.class);
    target.percentView = Utils.findRequiredViewAsType(source, 2131363373, "field 'textPercent'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, 2131361878, "field 'userImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnalysisTagHolder target = this.target;
    // Running unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.titleView = null;
    target.countView = null;
    target.percentView = null;
    target.pictureView = null;
  }
}
