/*
 * Fills the four view fields of a VideoStatsUserViewHolder from its row view: the name text, the
 * user image, the mask image and the divider line. unbind clears them again. The holder's
 * constructor triggers this binding through ButterKnife.bind, and the adapter's bind methods rely
 * on all four being set.
 */
package com.galvano.spoch.screens.dialog.videostatuserlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class VideoStatUserListAdapter$VideoStatsUserViewHolder_ViewBinding implements Unbinder {
  private VideoStatUserListAdapter.VideoStatsUserViewHolder target;

  @UiThread
  public VideoStatUserListAdapter$VideoStatsUserViewHolder_ViewBinding(VideoStatUserListAdapter.VideoStatsUserViewHolder target,
      View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.textview_user_name, "field 'mTextName'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mImageView'", ImageView.class);
    target.mImageViewMask = Utils.findRequiredViewAsType(source, R.id.image_user_mask, "field 'mImageViewMask'", ImageView.class);
    // mViewLine stays a plain View because the adapter only changes its background color.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoStatUserListAdapter.VideoStatsUserViewHolder target = this.target;
    // A second unbind on the same binding throws here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
    target.mImageView = null;
    target.mImageViewMask = null;
    target.mViewLine = null;
  }
}
