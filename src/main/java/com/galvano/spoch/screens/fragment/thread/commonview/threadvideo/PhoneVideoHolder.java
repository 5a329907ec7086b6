/*
 * Binds one thread to a RecyclerView row. bindThread loads the first real thumbnail as the cover,
 * hides every statistic view, and then calls bindThreadInfo. bindThreadInfo fills the source room,
 * author, time, title and read marker, and shows again only the statistics that the content type
 * and editability allow. Several views are optional; the tag and read-status helpers do nothing
 * when their container view is absent.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.threadvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvano.spoch.R;
import com.galvano.spoch.models.common.Thumbnails;
import com.galvano.spoch.models.threads.Context;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentType;

import utils.ImageLoader2;
import utils.TimeFormatter;

public class PhoneVideoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imageview_video_cover)
    protected ImageView imageCover;

    @BindView(R.id.imageview_video_user)
    protected ImageView imageUser;

    /**
     * Fields marked Nullable are bound as optional: when the inflated row has no view with that id
     * the binder leaves the field null instead of failing, as it does for the unmarked fields.
     */
    @BindView(R.id.imageview_video_room)
    @Nullable
    protected ImageView imageRoom;

    @BindView(R.id.textview_video_time)
    protected TextView textTime;

    @BindView(R.id.textview_video_title)
    protected TextView textTitle;

    @BindView(R.id.textview_video_username)
    protected TextView textUser;

    @BindView(R.id.textview_video_roomname)
    @Nullable
    protected TextView textRoom;

    @BindView(R.id.tv_status_tag_count)
    @Nullable
    protected TextView textTaggedCount;

    @BindView(R.id.cl_tag)
    @Nullable
    protected View tagCountView;

    @BindView(R.id.view_video_read_status)
    @Nullable
    protected View viewReadStatus;

    @BindView(R.id.tv_duration)
    @Nullable
    protected TextView textDuration;

    @BindView(R.id.tv_stat_viewer_count)
    @Nullable
    protected TextView textViewerCount;

    @BindView(R.id.tv_stat_tagger_count)
    @Nullable
    protected TextView textTaggerCount;

    @BindView(R.id.tv_stat_drawer_count)
    @Nullable
    protected TextView textDrawerCount;

    @BindView(R.id.iv_stat_viewer)
    @Nullable
    protected ImageView imageViewer;

    @BindView(R.id.iv_stat_tagger)
    @Nullable
    protected ImageView imageTagged;

    @BindView(R.id.iv_stat_drawer)
    @Nullable
    protected ImageView imageDrawer;

    public PhoneVideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each bind* helper writes one value and then makes its views visible; after bindThread's
     * reset these helpers are the only way a statistic becomes visible again.
     */
    private void bindDrawingUsers(@NonNull Thread thread) {
        textDrawerCount.setText(String.valueOf(thread.getThreadContentVideo().getVideoStat().getDrawingUsers()));
        setDrawerVisible(true);
    }

    private void bindDuration(@NonNull Thread thread) {
        // The duration value is multiplied by 1000 and rounded before formatting, e.g. 12.3456
        // becomes 12345.6 and then 12346; the long returned by Math.round is narrowed to int.
        String durationText = TimeFormatter.formatDuration((int) Math.round(thread.getThreadContentVideo().getDuration().doubleValue() * 1000.0));
        textDuration.setText(durationText);
        setDurationVisible(true);
    }

    private void bindViewerCount(@NonNull Thread thread) {
        textViewerCount.setText(String.valueOf(thread.getThreadItemStat().getViewers()));
        setViewerVisible(true);
    }

    private void bindTagCount(@NonNull Thread thread) {
        textTaggedCount.setText(String.valueOf(thread.getThreadContentVideo().getVideoStat().getTagCount()));
        setTagVisible(true);
    }

    private void bindTaggerCount(@NonNull Thread thread) {
        textTaggerCount.setText(String.valueOf(thread.getThreadContentVideo().getVideoStat().getTaggingUsers()));
        setTaggerVisible(true);
    }

    /**
     * Applies one visibility to all five statistic groups; bindThread passes false so that a
     * recycled row starts without the statistics of its previous thread.
     */
    private void setStatsVisible(boolean isVisible) {
        setTagVisible(isVisible);
        setViewerVisible(isVisible);
        setTaggerVisible(isVisible);
        setDrawerVisible(isVisible);
        setDurationVisible(isVisible);
    }

    private void setDrawerVisible(boolean isDrawerVisible) {
        textDrawerCount.setVisibility(isDrawerVisible ? View.VISIBLE : View.GONE);
        imageDrawer.setVisibility(isDrawerVisible ? View.VISIBLE : View.GONE);
    }

    private void setDurationVisible(boolean isDurationVisible) {
        textDuration.setVisibility(isDurationVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Statistics use GONE and free their space, while the read marker uses INVISIBLE and keeps its
     * space. Only the text unread, in any letter case, shows the marker: UNREAD shows it, while
     * read or null hides it.
     */
    private void setReadStatus(String readStatus) {
        if (viewReadStatus == null) {
            return;
        }
        if (readStatus == null) {
            viewReadStatus.setVisibility(View.INVISIBLE);
            return;
        }
        viewReadStatus.setVisibility(readStatus.equalsIgnoreCase("unread") ? View.VISIBLE : View.INVISIBLE);
    }

    private void setTagVisible(boolean isTagVisible) {
        if (tagCountView != null) {
            textTaggedCount.setVisibility(isTagVisible ? View.VISIBLE : View.GONE);
            tagCountView.setVisibility(isTagVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void setTaggerVisible(boolean isTaggerVisible) {
        textTaggerCount.setVisibility(isTaggerVisible ? View.VISIBLE : View.GONE);
        imageTagged.setVisibility(isTaggerVisible ? View.VISIBLE : View.GONE);
    }

    private void setViewerVisible(boolean isViewerVisible) {
        textViewerCount.setVisibility(isViewerVisible ? View.VISIBLE : View.GONE);
        imageViewer.setVisibility(isViewerVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the text, avatar and source parts of the row and shows the statistics that fit the
     * thread; it never hides a statistic itself, so it relies on bindThread hiding them all first.
     */
    protected void bindThreadInfo(Thread thread, boolean showSource) {
        // The room is shown only when the caller asks for the source and the thread has a context;
        // otherwise the room views are hidden, and the image only when the layout has one.
        if (showSource && thread.getContext() != null) {
            Context context = thread.getContext();
            textRoom.setText(context.name);
            textRoom.setVisibility(View.VISIBLE);
            if (imageRoom != null) {
                imageRoom.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(context.picture.getUrl(), imageRoom);
            }
        } else {
            textRoom.setVisibility(View.GONE);
            if (imageRoom != null) {
                imageRoom.setVisibility(View.GONE);
            }
        }

        // Video threads always show tag count and duration, and viewer, tagger and drawer counts
        // only when editable; Share threads show duration plus the viewer count when editable; any
        // other type shows no statistics.
        if (thread.getContentType() == ThreadContentType.Video) {
            bindTagCount(thread);
            bindDuration(thread);
            if (thread.isEditable()) {
                bindViewerCount(thread);
                bindTaggerCount(thread);
                bindDrawingUsers(thread);
            }
        } else if (thread.getContentType() == ThreadContentType.Share) {
            bindDuration(thread);
            if (thread.isEditable()) {
                bindViewerCount(thread);
            }
        }
        String avatarUrl = thread.getThreadOriginAuthor().getPicture() != null ? thread.getThreadOriginAuthor().getPicture().getUrl() : "";
        ImageLoader2.loadImage(avatarUrl, imageUser);
        textTime.setText(TimeFormatter.formatTime(thread.getUpdated()));
        textTitle.setText(thread.getTitle());
        textUser.setText(thread.getThreadOriginAuthor().getName());
        setReadStatus(thread.getReadStatus());
    }

    protected void bindCover(Thread thread) {
        if (thread.getThreadContentVideo() != null) {
            Thumbnails thumbnails = thread.getThreadContentVideo().getRealThumbnail();
            // Uses the first item of the real thumbnail list, and an empty URL when the thumbnail,
            // its list or the list's items are missing.
            String url = thumbnails != null && thumbnails.getItems() != null && thumbnails.getItems().size() > 0
                    ? thumbnails.getItems().get(0).getUrl()
                    : "";
            ImageLoader2.loadThumbnail(url, imageCover);
        }
    }

    /**
     * Order matters: the statistics are hidden before bindThreadInfo shows the ones that apply.
     * For example, a non-editable video row ends with tag count and duration visible and the
     * viewer, tagger and drawer groups gone.
     */
    public void bindThread(Thread thread, boolean showSource) {
        bindCover(thread);
        setStatsVisible(false);
        bindThreadInfo(thread, showSource);
    }
}
