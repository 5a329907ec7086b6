/*
 * ButterKnife binder that takes the thread header's controls from the inflated layout and stores
 * them in 27 ThreadHeaderFragment fields. These include buttons, text labels, counts with their
 * containers, image views, a tag list, a download indicator and a Compose host. The constructor
 * binds every field, and unbind nulls the same fields in the same order. This binder sets no click
 * listeners, so unbind has only fields to clear.
 */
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
import com.galvano.spoch.R;

public class ThreadHeaderFragment_ViewBinding implements Unbinder {
  private ThreadHeaderFragment target;

  @UiThread
  public ThreadHeaderFragment_ViewBinding(ThreadHeaderFragment target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException naming the quoted field when the ID is missing
    // or the view is not the given class, so layout mismatches surface at bind time.
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button_029b, "field 'mPlayButton'", ImageView.class);
    // Only this field is looked up as optional, so keep that call if the field is changed.
    target.draftButton = Utils.findOptionalViewAsType(source, R.id.draft_exist_button, "field 'mDraftExistButton'", Button.class);
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.add_to_playlist_button, "field 'mAddToPlaylistButton'", ImageButton.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_name_0639, "field 'mTextName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.text_description_0635, "field 'mTextDescription'", TextView.class);
    target.playlistTotalText = Utils.findRequiredViewAsType(source, R.id.thread_dynamic_text, "field 'mThreadDynamicText'", TextView.class);
    target.playlistLayout = Utils.findRequiredViewAsType(source, R.id.image_area, "field 'mImageArea'", RelativeLayout.class);
    target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.image_cover_0299, "field 'mImageCover'", ImageView.class);
    // The layout must declare a CircleImageView from the hdodenhof library at image_author_cover,
    // or the type check fails.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.image_author_cover, "field 'mImageAuthorCover'", CircleImageView.class);
    target.viewersCountView = Utils.findRequiredViewAsType(source, R.id.number_of_read, "field 'mNumberOfRead'", TextView.class);
    // The count labels and their containers are bound in pairs: viewers, tagging and drawing each
    // get a TextView and a ConstraintLayout.
    target.viewersLayout = Utils.findRequiredViewAsType(source, R.id.time_frame_layout, "field 'clNumberOfRead'", ConstraintLayout.class);
    target.taggingCountView = Utils.findRequiredViewAsType(source, R.id.number_of_tags, "field 'mNumberOfTags'", TextView.class);
    target.taggingLayout = Utils.findRequiredViewAsType(source, R.id.actions_container, "field 'clNumberOfTags'", ConstraintLayout.class);
    target.drawingCountView = Utils.findRequiredViewAsType(source, R.id.number_of_draws, "field 'mNumberOfDraws'", TextView.class);
    target.drawingLayout = Utils.findRequiredViewAsType(source, R.id.cl_number_of_draw, "field 'clNumberOfDraw'", ConstraintLayout.class);
    target.authorNameView = Utils.findRequiredViewAsType(source, R.id.text_author_name, "field 'mTextAuthorName'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.text_created_on, "field 'mTextCreatedOn'", TextView.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.tag_area, "field 'mTagArea'", LinearLayout.class);
    target.addTagsView = Utils.findRequiredViewAsType(source, R.id.main_text_add_tag, "field 'mMainTextAddTag'", TextView.class);
    target.tagsRecycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler_view, "field 'mTagRecyclerView'", RecyclerView.class);
    // editView and tagsDivider are bound as plain View, with no class given.
    target.editView = Utils.findRequiredView(source, R.id.layout_view_play, "field 'mLayoutViewPlay'");
    target.downloadStateText = Utils.findRequiredViewAsType(source, R.id.text_download, "field 'mTextDownload'", TextView.class);
    // DownloadingView is a project widget, so the lookup fails if that ID holds any other view
    // class.
    target.downloadingView = Utils.findRequiredViewAsType(source, R.id.downloading_view_0637, "field 'mDownloadingView'", DownloadingView.class);
    target.tagsDivider = Utils.findRequiredView(source, R.id.context_name_text, "field 'mThreadDetailsStatsView'");
    // statsLayout, like tagsLayout, is checked as LinearLayout, so changing that container's type
    // in the layout fails here.
    target.statsLayout = Utils.findRequiredViewAsType(source, R.id.meeting_mode_ll, "field 'meetingModeLL'", LinearLayout.class);
    // Only the ComposeView host is bound here; this binder sets no Compose content.
    target.aiSummaryView = Utils.findRequiredViewAsType(source, R.id.kpt_cv, "field 'kptCV'", ComposeView.class);
    target.aiSummaryLayout = Utils.findRequiredViewAsType(source, R.id.tag_badge_image, "field 'kptIcHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThreadHeaderFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than clearing an
    // already unbound fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playButton = null;
    // After unbind the fragment holds no reference to these views, and any read of these fields
    // sees null.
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
