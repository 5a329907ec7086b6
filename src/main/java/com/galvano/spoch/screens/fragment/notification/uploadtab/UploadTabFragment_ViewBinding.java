/*
 * ButterKnife binder that fills seven UploadTabFragment fields with required lookups: three
 * TextViews, two percent views, the upload list and the empty view. unbind nulls all seven. No
 * click listeners are set, so unbind has none to remove.
 */
package com.galvano.spoch.screens.fragment.notification.uploadtab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;
import com.galvano.spoch.R;

public class UploadTabFragment_ViewBinding implements Unbinder {
  private UploadTabFragment target;

  @UiThread
  public UploadTabFragment_ViewBinding(UploadTabFragment target, View source) {
    this.target = target;

    target.mTextTotalTime = Utils.findRequiredViewAsType(source, R.id.text_total_time, "field 'mTextTotalTime'", TextView.class);
    target.mTextCurrentTime = Utils.findRequiredViewAsType(source, R.id.text_current_time, "field 'mTextCurrentTime'", TextView.class);
    target.mTextNextUpdate = Utils.findRequiredViewAsType(source, R.id.text_next_update_064d, "field 'mTextNextUpdate'", TextView.class);
    // mViewPercent and mViewPercentGray use findRequiredView, so they only need to be some View,
    // unlike the typed lookups around them.
    target.mViewPercent = Utils.findRequiredView(source, R.id.view_percent, "field 'mViewPercent'");
    target.mViewPercentGray = Utils.findRequiredView(source, R.id.view_percent_gray, "field 'mViewPercentGray'");
    target.mUploadRecycler = Utils.findRequiredViewAsType(source, R.id.upload_recycler, "field 'mUploadRecycler'", RecyclerViewWithEmptyView.class);
    target.mLayoutEmptyView = Utils.findRequiredView(source, R.id.separator_view, "field 'mLayoutEmptyView'");
  }

  @Override
  public void unbind() {
    UploadTabFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTotalTime = null;
    target.mTextCurrentTime = null;
    target.mTextNextUpdate = null;
    target.mViewPercent = null;
    target.mViewPercentGray = null;
    target.mUploadRecycler = null;
    target.mLayoutEmptyView = null;
  }
}
