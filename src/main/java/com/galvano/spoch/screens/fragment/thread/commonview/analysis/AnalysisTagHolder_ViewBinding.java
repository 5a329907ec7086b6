/*
 * ButterKnife binder for AnalysisTagHolder. The constructor takes five views from the item view
 * passed as source and stores them in the holder, and unbind sets them all back to null. The
 * binder keeps only the holder reference, and unbind clears it first.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.galvano.spoch.R;

public class AnalysisTagHolder_ViewBinding implements Unbinder {
  private AnalysisTagHolder target;

  @UiThread
  public AnalysisTagHolder_ViewBinding(AnalysisTagHolder target, View source) {
    this.target = target;

    // rowView accepts any View type; the other four are checked as TextView or ImageView.
    target.rowView = Utils.findRequiredView(source, R.id.end_time_text_062b, "field 'color'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.duration_text_062c, "field 'textName'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.text_usage, "field 'textUsage'", TextView.class);
    target.percentView = Utils.findRequiredViewAsType(source, R.id.text_percent, "field 'textPercent'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnalysisTagHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.titleView = null;
    target.countView = null;
    target.percentView = null;
    target.pictureView = null;
  }
}
