package com.galvano.spoch.screens.fragment.thread.commonview.header;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.utils.CircleImageView;
import com.galvano.spoch.views.DownloadingView;

/**
 * Binds every header view of the thread screen. Each field set here has a matching null in unbind,
 * so add or remove fields in both places together.
 */
public class ThreadHeaderFragment_ViewBinding implements Unbinder {
  private ThreadHeaderFragment target;

  @UiThread
  public ThreadHeaderFragment_ViewBinding(ThreadHeaderFragment target, View source) {
    this.target = target;

    target.mPlayButton = Utils.findRequiredViewAsType(source, 2131362459, "field 'mPlayButton'", ImageView.class);
    // Only this field uses Utils.b instead of Utils.d, so keep that call if the field is changed.
    target.mDraftExistButton = Utils.findOptionalViewAsType(source, 2131363426, "field 'mDraftExistButton'", Button.class);
    target.mAddToPlaylistButton = Utils.findRequiredViewAsType(source, 2131362396, "field 'mAddToPlaylistButton'", ImageButton.class);
    target.mTextName = Utils.findRequiredViewAsType(source, 2131363385, "field 'mTextName'", TextView.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, 2131363381, "field 'mTextDescription'", TextView.class);
    target.mThreadDynamicText = Utils.findRequiredViewAsType(source, 2131363384, "field 'mThreadDynamicText'", TextView.class);
    target.mImageArea = Utils.findRequiredViewAsType(source, 2131363010, "field 'mImageArea'", RelativeLayout.class);
    target.mImageCover = Utils.findRequiredViewAsType(source, 2131362457, "field 'mImageCover'", ImageView.class);
    target.mImageAuthorCover = Utils.findRequiredViewAsType(source, 2131362001, "field 'mImageAuthorCover'", CircleImageView.class);
    target.mNumberOfRead = Utils.findRequiredViewAsType(source, 2131363546, "field 'mNumberOfRead'", TextView.class);
    target.clNumberOfRead = Utils.findRequiredViewAsType(source, 2131362059, "field 'clNumberOfRead'", ConstraintLayout.class);
    target.mNumberOfTags = Utils.findRequiredViewAsType(source, 2131363545, "field 'mNumberOfTags'", TextView.class);
    target.clNumberOfTags = Utils.findRequiredViewAsType(source, 2131362045, "field 'clNumberOfTags'", ConstraintLayout.class);
    target.mNumberOfDraws = Utils.findRequiredViewAsType(source, 2131363544, "field 'mNumberOfDraws'", TextView.class);
    target.clNumberOfDraw = Utils.findRequiredViewAsType(source, 2131362019, "field 'clNumberOfDraw'", ConstraintLayout.class);
    target.mTextAuthorName = Utils.findRequiredViewAsType(source, 2131363378, "field 'mTextAuthorName'", TextView.class);
    target.mTextCreatedOn = Utils.findRequiredViewAsType(source, 2131363380, "field 'mTextCreatedOn'", TextView.class);
    target.mTagArea = Utils.findRequiredViewAsType(source, 2131362659, "field 'mTagArea'", LinearLayout.class);
    target.mMainTextAddTag = Utils.findRequiredViewAsType(source, 2131363369, "field 'mMainTextAddTag'", TextView.class);
    target.mTagRecyclerView = Utils.findRequiredViewAsType(source, 2131363003, "field 'mTagRecyclerView'", RecyclerView.class);
    // mLayoutViewPlay and mThreadDetailsStatsView are bound as plain View, with no class given.
    target.mLayoutViewPlay = Utils.findRequiredView(source, 2131362670, "field 'mLayoutViewPlay'");
    target.mTextDownload = Utils.findRequiredViewAsType(source, 2131363382, "field 'mTextDownload'", TextView.class);
    target.mDownloadingView = Utils.findRequiredViewAsType(source, 2131363383, "field 'mDownloadingView'", DownloadingView.class);
    target.mThreadDetailsStatsView = Utils.findRequiredView(source, 2131363425, "field 'mThreadDetailsStatsView'");
    target.meetingModeLL = Utils.findRequiredViewAsType(source, 2131362775, "field 'meetingModeLL'", LinearLayout.class);
    // This binds a ComposeView, so Compose content sits inside this otherwise view-based header.
    target.kptCV = Utils.findRequiredViewAsType(source, 2131362531, "field 'kptCV'", ComposeView.class);
    target.kptIcHolder = Utils.findRequiredViewAsType(source, 2131362532, "field 'kptIcHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThreadHeaderFragment target = this.target;
    // Calling unbind twice throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the header views.
    target.mPlayButton = null;
    target.mDraftExistButton = null;
    target.mAddToPlaylistButton = null;
    target.mTextName = null;
    target.mTextDescription = null;
    target.mThreadDynamicText = null;
    target.mImageArea = null;
    target.mImageCover = null;
    target.mImageAuthorCover = null;
    target.mNumberOfRead = null;
    target.clNumberOfRead = null;
    target.mNumberOfTags = null;
    target.clNumberOfTags = null;
    target.mNumberOfDraws = null;
    target.clNumberOfDraw = null;
    target.mTextAuthorName = null;
    target.mTextCreatedOn = null;
    target.mTagArea = null;
    target.mMainTextAddTag = null;
    target.mTagRecyclerView = null;
    target.mLayoutViewPlay = null;
    target.mTextDownload = null;
    target.mDownloadingView = null;
    target.mThreadDetailsStatsView = null;
    target.meetingModeLL = null;
    target.kptCV = null;
    target.kptIcHolder = null;
  }
}
