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

import de.hdodenhof.circleimageview.CircleImageView;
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

    target.playButton = Utils.findRequiredViewAsType(source, 2131362459, "field 'mPlayButton'", ImageView.class);
    // Only this field is looked up as optional, so keep that call if the field is changed.
    target.draftButton = Utils.findOptionalViewAsType(source, 2131363426, "field 'mDraftExistButton'", Button.class);
    target.menuButton = Utils.findRequiredViewAsType(source, 2131362396, "field 'mAddToPlaylistButton'", ImageButton.class);
    target.titleView = Utils.findRequiredViewAsType(source, 2131363385, "field 'mTextName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, 2131363381, "field 'mTextDescription'", TextView.class);
    target.playlistTotalText = Utils.findRequiredViewAsType(source, 2131363384, "field 'mThreadDynamicText'", TextView.class);
    target.playlistLayout = Utils.findRequiredViewAsType(source, 2131363010, "field 'mImageArea'", RelativeLayout.class);
    target.thumbnailView = Utils.findRequiredViewAsType(source, 2131362457, "field 'mImageCover'", ImageView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, 2131362001, "field 'mImageAuthorCover'", CircleImageView.class);
    target.viewersCountView = Utils.findRequiredViewAsType(source, 2131363546, "field 'mNumberOfRead'", TextView.class);
    target.viewersLayout = Utils.findRequiredViewAsType(source, 2131362059, "field 'clNumberOfRead'", ConstraintLayout.class);
    target.taggingCountView = Utils.findRequiredViewAsType(source, 2131363545, "field 'mNumberOfTags'", TextView.class);
    target.taggingLayout = Utils.findRequiredViewAsType(source, 2131362045, "field 'clNumberOfTags'", ConstraintLayout.class);
    target.drawingCountView = Utils.findRequiredViewAsType(source, 2131363544, "field 'mNumberOfDraws'", TextView.class);
    target.drawingLayout = Utils.findRequiredViewAsType(source, 2131362019, "field 'clNumberOfDraw'", ConstraintLayout.class);
    target.authorNameView = Utils.findRequiredViewAsType(source, 2131363378, "field 'mTextAuthorName'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, 2131363380, "field 'mTextCreatedOn'", TextView.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, 2131362659, "field 'mTagArea'", LinearLayout.class);
    target.addTagsView = Utils.findRequiredViewAsType(source, 2131363369, "field 'mMainTextAddTag'", TextView.class);
    target.tagsRecycler = Utils.findRequiredViewAsType(source, 2131363003, "field 'mTagRecyclerView'", RecyclerView.class);
    // editView and tagsDivider are bound as plain View, with no class given.
    target.editView = Utils.findRequiredView(source, 2131362670, "field 'mLayoutViewPlay'");
    target.downloadStateText = Utils.findRequiredViewAsType(source, 2131363382, "field 'mTextDownload'", TextView.class);
    target.downloadingView = Utils.findRequiredViewAsType(source, 2131363383, "field 'mDownloadingView'", DownloadingView.class);
    target.tagsDivider = Utils.findRequiredView(source, 2131363425, "field 'mThreadDetailsStatsView'");
    target.statsLayout = Utils.findRequiredViewAsType(source, 2131362775, "field 'meetingModeLL'", LinearLayout.class);
    // This binds a ComposeView, so Compose content sits inside this otherwise view-based header.
    target.aiSummaryView = Utils.findRequiredViewAsType(source, 2131362531, "field 'kptCV'", ComposeView.class);
    target.aiSummaryLayout = Utils.findRequiredViewAsType(source, 2131362532, "field 'kptIcHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThreadHeaderFragment target = this.target;
    // Calling unbind twice throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the header views.
    target.playButton = null;
    target.draftButton = null;
    target.menuButton = null;
    target.titleView = null;
    target.description = null;
    target.playlistTotalText = null;
    target.playlistLayout = null;
    target.thumbnailView = null;
    target.avatarView = null;
    target.viewersCountView = null;
    target.viewersLayout = null;
    target.taggingCountView = null;
    target.taggingLayout = null;
    target.drawingCountView = null;
    target.drawingLayout = null;
    target.authorNameView = null;
    target.dateView = null;
    target.tagsLayout = null;
    target.addTagsView = null;
    target.tagsRecycler = null;
    target.editView = null;
    target.downloadStateText = null;
    target.downloadingView = null;
    target.tagsDivider = null;
    target.statsLayout = null;
    target.aiSummaryView = null;
    target.aiSummaryLayout = null;
  }
}
