package com.galvano.spoch.screens.fragment.notification.uploadtab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;

/**
 * Fills the upload tab's time labels, percent bars, list and empty view. unbind nulls each one in
 * the same set.
 */
public class UploadTabFragment_ViewBinding implements Unbinder {
  private UploadTabFragment target;

  @UiThread
  public UploadTabFragment_ViewBinding(UploadTabFragment target, View source) {
    this.target = target;

    target.mTextTotalTime = Utils.d(source, 2131363409, "field 'mTextTotalTime'", TextView.class);
    target.mTextCurrentTime = Utils.d(source, 2131363406, "field 'mTextCurrentTime'", TextView.class);
    target.mTextNextUpdate = Utils.d(source, 2131363405, "field 'mTextNextUpdate'", TextView.class);
    // Both percent views are bound as plain View with no class check, unlike the TextView and list
    // fields.
    target.mViewPercent = Utils.c(source, 2131363697, "field 'mViewPercent'");
    target.mViewPercentGray = Utils.c(source, 2131363696, "field 'mViewPercentGray'");
    target.mUploadRecycler = Utils.d(source, 2131362988, "field 'mUploadRecycler'", RecyclerViewWithEmptyView.class);
    target.mLayoutEmptyView = Utils.c(source, 2131362585, "field 'mLayoutEmptyView'");
  }

  @Override
  public void unbind() {
    UploadTabFragment target = this.target;
    // unbind may run only once. After that target is null and this throws.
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
