/*
 * Binds one thread to a list row that can show a playlist or a single video or share thread. The
 * constructor looks up the row's views and hides the total and viewer counts. bindThreadItem then
 * fills in context, stats, author, date, title, read state and thumbnail. bindPlaylistCounts adds
 * the playlist total and, for users who may manage the thread, the viewer count. Some views are
 * null-checked before use and others are not, so any layout used with this holder must contain the
 * unchecked ones.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.threads.Context;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.screens.fragment.home.latest.PhoneVideoHolder;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.TimeUtil;
import com.galvano.spoch.utils.permissions.ThreadLinkBasedPermissions;

public class ThreadPlaylistHolder extends PhoneVideoHolder {
    public final static int KIND_PLAYLIST = 0;
    public TextView totalText;
    public RelativeLayout totalContainer;
    public RelativeLayout thumbnailContainer;
    public ImageView badgeIcon;
    public TextView viewersText;
    public ImageView viewersIcon;
    // Row views that the phone video row does not hold (ids as in the thread video row layouts).
    public final TextView contextNameView;
    public final ImageView contextIconView;
    public final TextView tagCountView;
    public final View tagCountIconView;
    public final TextView taggingUsersView;
    public final ImageView taggingUsersIconView;
    public final TextView drawingUsersView;
    public final ImageView drawingUsersIconView;
    public final ImageView authorAvatarView;
    public final View unreadIndicator;
    /**
     * When true, the author name and avatar are hidden for every item, even when the author would
     * be visible.
     */
    public boolean hideAuthorNames;

    public ThreadPlaylistHolder(View itemView) {
        super(itemView);
        contextNameView = itemView.findViewById(R.id.textview_video_roomname);
        contextIconView = itemView.findViewById(R.id.imageview_video_room);
        tagCountView = itemView.findViewById(R.id.tv_status_tag_count);
        tagCountIconView = itemView.findViewById(R.id.cl_tag);
        taggingUsersView = itemView.findViewById(R.id.tv_stat_tagger_count);
        taggingUsersIconView = itemView.findViewById(R.id.iv_stat_tagger);
        drawingUsersView = itemView.findViewById(R.id.tv_stat_drawer_count);
        drawingUsersIconView = itemView.findViewById(R.id.iv_stat_drawer);
        authorAvatarView = itemView.findViewById(R.id.imageview_video_user);
        unreadIndicator = itemView.findViewById(R.id.view_video_read_status);

        thumbnailContainer = itemView.findViewById(R.id.thumbnailContainer);
        totalContainer = itemView.findViewById(R.id.totalContainer);
        totalText = itemView.findViewById(R.id.totalText);
        badgeIcon = itemView.findViewById(R.id.badgeIcon);
        viewersText = itemView.findViewById(R.id.viewersText);
        viewersIcon = itemView.findViewById(R.id.viewersIcon);

        // Counts start hidden and only bindPlaylistCounts makes them visible; viewersIcon is
        // assumed present whenever viewersText is.
        totalContainer.setVisibility(View.GONE);
        if (viewersText != null) {
            viewersText.setVisibility(View.GONE);
            viewersIcon.setVisibility(View.GONE);
        }
    }

    /**
     * templateString must take one integer: for example, "%d videos" with a total of 12 gives "12
     * videos". A thread without playlist content leaves the total container as it was.
     */
    public void bindPlaylistCounts(Thread thread, String templateString) {
        ThreadContentPlaylist playlist = thread.getThreadContentPlaylist();
        if (playlist != null) {
            int total = playlist.getPlaylistThreadsTotal().getTotal();


            totalContainer.setVisibility(View.VISIBLE);

            String formattedString = String.format(templateString, total);

            totalText.setText(formattedString);


        }

        // The viewer count appears only when ThreadLinkBasedPermissions allows managing this
        // thread; otherwise the viewer views keep the state set by the constructor or by an
        // earlier bind.
        ThreadLinkBasedPermissions threadPermissions = new ThreadLinkBasedPermissions(thread);
        if (threadPermissions.canManageThread()) {
            // The viewer count falls back to 0 when the thread has no item stats.
            int viewers = 0;
            if (thread.getThreadItemStat() != null) {
                viewers = thread.getThreadItemStat().getViewers();
            }
            if (viewersText != null) {
                String viewersString = String.valueOf(viewers);
                viewersText.setText(viewersString);

                if (viewersText != null) {
                    viewersText.setVisibility(View.VISIBLE);
                    viewersIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void bindThreadItem(Thread item, boolean showContext) {
        TextView channelNameView = contextNameView;
        ImageView channelAvatarView = contextIconView;

        // If showContext is false or the thread has no context, the context name and icon are
        // hidden. When shown, context.picture is read without a null check.
        if (showContext && item.getContext() != null) {
            Context context = item.getContext();
            channelNameView.setText(context.name);
            channelNameView.setVisibility(View.VISIBLE);
            if (channelAvatarView != null) {
                channelAvatarView.setVisibility(View.VISIBLE);
                String url = context.picture.getUrl();
                ImageUtil.loadImageWithDefaultPlaceholder(url, channelAvatarView);
            }
        } else {
            channelNameView.setVisibility(View.GONE);
            if (channelAvatarView != null) channelAvatarView.setVisibility(View.GONE);
        }

        ThreadLinkBasedPermissions threadPermissions = new ThreadLinkBasedPermissions(item);
        // Video rows always show the tag count, and show tagging and drawing user counts only to
        // users allowed to manage the thread. Share rows show the duration and, for those users,
        // viewers. Other content types skip this block.
        if (item.getContentType() == ThreadContentType.Video) {
            String tagCountString = String.valueOf(item.getThreadContentVideo().getVideoStat().getTagCount());
            TextView countView = tagCountView;
            countView.setText(tagCountString);

            View countIconView = tagCountIconView;
            // The tag count text is set even when the icon view is absent, but it becomes visible
            // only together with the icon.
            if (countIconView != null) {
                countView.setVisibility(View.VISIBLE);
                countIconView.setVisibility(View.VISIBLE);
            }

            bindDuration(item);


            if (threadPermissions.canManageThread()) {
                bindViewers(item);
                String taggingUserCountString = String.valueOf(item.getThreadContentVideo().getVideoStat().getTaggingUsers());
                TextView taggingUsersMaxCount = taggingUsersView;
                taggingUsersMaxCount.setText(taggingUserCountString);
                taggingUsersMaxCount.setVisibility(View.VISIBLE);

                taggingUsersIconView.setVisibility(View.VISIBLE);

                String drawingUserCountString = String.valueOf(item.getThreadContentVideo().getVideoStat().getDrawingUsers());
                TextView drawingUsersMaxCount = drawingUsersView;
                drawingUsersMaxCount.setText(drawingUserCountString);
                drawingUsersMaxCount.setVisibility(View.VISIBLE);

                drawingUsersIconView.setVisibility(View.VISIBLE);
            }

        } else if (item.getContentType() == ThreadContentType.Share) {
            bindDuration(item);

            if (threadPermissions.canManageThread()) {
                bindViewers(item);
            }
        }

        // The author is hidden when there is none, when its user type is "Hidden" in any letter
        // case, or when hideAuthorNames is set.
        boolean isHidden = item.getThreadOriginAuthor() == null || item.getThreadOriginAuthor().getUserType().equalsIgnoreCase("Hidden");

        if (isHidden || hideAuthorNames) {
            authorText.setVisibility(View.GONE);
            authorAvatarView.setVisibility(View.GONE);
        } else {
            authorText.setVisibility(View.VISIBLE);
            authorAvatarView.setVisibility(View.VISIBLE);

            // An author without a picture gets an empty URL, which is passed to the image loader
            // as is.
            String url = item.getThreadOriginAuthor().getPicture() != null ? item.getThreadOriginAuthor().getPicture().getUrl() : "";
            ImageUtil.loadImageWithDefaultPlaceholder(url, authorAvatarView);

            authorText.setText(item.getThreadOriginAuthor().getName());
        }


        // Shows the time since the thread's last update, as formatted by TimeUtil.
        String dateString = TimeUtil.getRelativeTimeString(item.getUpdated());
        dateText.setText(dateString);

        title.setText(item.getTitle());

        String readStatus = item.getReadStatus();
        View unreadIndicator = this.unreadIndicator;
        if (unreadIndicator != null) {
            // Only a status equal to "unread" in any letter case shows the indicator. Null or any
            // other value makes it INVISIBLE, so the row keeps its layout.
            if (readStatus == null) {
                unreadIndicator.setVisibility(View.INVISIBLE);
            } else {
                unreadIndicator.setVisibility((readStatus.equalsIgnoreCase("unread") ? View.VISIBLE : View.INVISIBLE));
            }
        }



        ThreadContentPlaylist threadContentPlaylist = item.getThreadContentPlaylist();

        // badgeIcon is hidden for every item bound here.
        badgeIcon.setVisibility(View.GONE);
        // With a playlist that has at least one thumbnail, the container replaces the single
        // thumbnail. Otherwise the container is hidden and the single thumbnail shows plain black.
        if (threadContentPlaylist != null && threadContentPlaylist.getThumbnails() != null && threadContentPlaylist.getThumbnails().size() > 0) {
            thumbnail.setVisibility(View.GONE);
            thumbnailContainer.setVisibility(View.VISIBLE);
            // Task type 1 draws the playlist thumbnails into this holder.
            thumbnailContainer.post(new PlaylistTaskRunnable(1, this, item));
        } else {
            thumbnailContainer.setVisibility(View.GONE);
            thumbnail.setVisibility(View.VISIBLE);
            thumbnail.setImageDrawable(new ColorDrawable(Color.BLACK));
        }
    }
}
