/*
 * Drives the room screen's RecyclerView. Position 0 is the room header. The following positions
 * hold one row per thread, using a playlist layout or a plain thread layout. A trailing loading
 * row fetches the next page when it is bound, and an empty row appears once loading has finished
 * with no threads. getItemCount and getItemViewType derive this layout from threads, headerItem,
 * loaded and hasMore. RoomFragment changes those fields and calls notifyDataSetChanged. Thread
 * rows read threads.get(position - 1), because the header slot is counted even in the thread case.
 */
package com.galvano.spoch.screens.fragment.room;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.screens.fragment.thread.playlist.list.ThreadPlaylistHolder;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.MyDateFormat;

import java.util.ArrayList;
import java.util.Date;

public class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so one setting covers every adapter instance; both thread rows and playlist rows
     * read it when bound.
     */
    public static boolean hideAuthors = false;
    /**
     * Raw list of Thread objects that RoomFragment.showThreads clears and refills in place.
     */
    public final ArrayList threads;
    public final Context context;
    /**
     * When true and threads is not empty, one extra loading row follows the last thread.
     */
    public boolean hasMore;
    /**
     * Separates "still loading", where at most the header shows, from "loaded with nothing", where
     * the empty row shows.
     */
    public boolean loaded;
    public RoomItem headerItem;
    public boolean showHeaderText;
    public boolean allMembersSelected;
    /**
     * Only loadMoreListener is read in this adapter: its owner leads to the fragment's presenter
     * for paging.
     */
    public RoomFragmentListener itemClickListener;
    public RoomFragmentListener loadMoreListener;
    public final DeviceInfo deviceInfo;

    public RoomAdapter(Context context, DeviceInfo deviceInfo) {
        this.context = context;
        this.threads = new ArrayList();
        this.deviceInfo = deviceInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading, viewGroup, false);
            viewHolder = new LoadingHolder(view);
        } else if (viewType == ITEM_TYPE_EMPTY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_room_empty, viewGroup, false);
            viewHolder = new EmptyHolder(view);
        } else if (viewType == ITEM_TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_room_header, viewGroup, false);
            viewHolder = new HeaderHolder(view);
        } else if (viewType == ITEM_TYPE_PLAYLIST) {
            // Tablets use the square playlist layout to suit the two-column grid that RoomFragment
            // sets up.
            View view = (deviceInfo.isTablet ? LayoutInflater.from(context).inflate(R.layout.item_thread_playlist_square, viewGroup, false) : LayoutInflater.from(context).inflate(R.layout.item_thread_playlist, viewGroup, false));
            final ThreadPlaylistHolder holder = new ThreadPlaylistHolder(view);
            viewHolder = holder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_thread, viewGroup, false);
            // Always built with playlist false, so binding hides the context name and image
            // instead of filling them.
            viewHolder = new ThreadHolder(view, false);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof LoadingHolder) {
            // Binding the loading row is what pages. It goes from the listener's owner fragment to
            // its presenter, requests threads at presenter.previousLink, and passes the response
            // to RoomThreadsPageResultHandler. Each time this row is bound, it issues a new
            // request.
            if (loadMoreListener != null) {
                RoomFragment owner = (RoomFragment) loadMoreListener.owner;
                RoomPresenter roomPresenter = owner.presenter;
                String previousLink = roomPresenter.previousLink;
                RoomThreadsPageResultHandler callback = new RoomThreadsPageResultHandler(roomPresenter);
                CommonNetworkService.enqueue(ServiceGenerator.getApiResource().fetchThreads(previousLink), callback);
            }

        } else if (viewHolder instanceof ThreadHolder) {
            // Minus one for the header slot: position 1 shows threads.get(0).
            Thread thread = (Thread) threads.get(i - 1);
            final ThreadClickListener listener = new ThreadClickListener(this, thread, 0);

            ThreadHolder holder = (ThreadHolder) viewHolder;
            ImageView authorImageView = holder.authorImageView;
            TextView authorNameView = holder.authorNameView;
            holder.titleView.setText(thread.getTitle());

            Date updated = thread.getUpdatedOrCreated();
            holder.dateView.setText(updated != null ? MyDateFormat.format("yyyy/MM/dd HH:mm", updated) : "");

            String videoThumbnailUrl = "";
            // Uses the URL of the first thumbnail item. If the video, the thumbnail or its items
            // are missing or empty, the URL stays an empty string for the placeholder loader.
            if (thread.getThreadContentVideo() != null && thread.getThreadContentVideo().getRealThumbnail() != null && thread.getThreadContentVideo().getRealThumbnail().getItems() != null && thread.getThreadContentVideo().getRealThumbnail().getItems().size() > 0) {
                videoThumbnailUrl = thread.getThreadContentVideo().getRealThumbnail().getItems().get(0).getUrl();
            }
            ImageUtil.loadImageWithAvatarPlaceholder(videoThumbnailUrl, holder.thumbnailView);

            // Authors are hidden when there is no origin author, when its user type is "Hidden" in
            // any case, or when the static hideAuthors is set.
            if (((thread.getThreadOriginAuthor() == null || thread.getThreadOriginAuthor().getUserType().equalsIgnoreCase("Hidden")) || hideAuthors)) {
                authorNameView.setVisibility(View.GONE);
                authorImageView.setVisibility(View.GONE);
            } else {
                authorNameView.setVisibility(View.VISIBLE);
                authorImageView.setVisibility(View.VISIBLE);
                authorNameView.setText(thread.getThreadOriginAuthor().getName());
                // An author without a picture passes an empty URL, leaving the default
                // placeholder.
                ImageUtil.loadImageWithDefaultPlaceholder(thread.getThreadOriginAuthor().getPicture() != null ? thread.getThreadOriginAuthor().getPicture().getUrl() : "", authorImageView);
            }

            ImageView contextImageView = holder.contextImageView;
            // Threads without a context leave these views as the layout or an earlier binding left
            // them.
            if (thread.getContext() != null) {

                com.galvano.spoch.models.threads.Context context = thread.getContext();
                if (holder.contextNameView != null) {
                    if (holder.isPlaylist) {
                        holder.contextNameView.setText(context.name);
                        if (contextImageView != null) {
                            ImageUtil.loadImageWithDefaultPlaceholder(context.picture.getUrl(), contextImageView);
                        }
                    } else {
                        holder.contextNameView.setVisibility(View.GONE);
                        if (contextImageView != null) {
                            contextImageView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            viewHolder.itemView.setOnClickListener(listener);
        } else if (viewHolder instanceof HeaderHolder) {
            HeaderHolder holder = (HeaderHolder) viewHolder;

            RoomItem room = headerItem;

            View containerView = holder.containerView;
            holder.titleView.setText(room.getTitle());
            holder.descriptionView.setText(room.getDescription());
            Linkify.addLinks(holder.descriptionView, Linkify.ALL);
            ImageUtil.loadImageWithDefaultPlaceholder(room.getImageUrl(), holder.imageView);

            // The members heading is hidden when loading finished with zero threads, since only
            // the empty row follows the header.
            if (loaded && threads.size() == 0) {
                containerView.setVisibility(View.GONE);
            } else {
                containerView.setVisibility(View.VISIBLE);
            }

            // Until setAllMembersSelected is called, the heading keeps the layout's own text.
            if (showHeaderText) {
                holder.textView.setText(allMembersSelected ? R.string.available_members : R.string.selected_members);
            }
        } else if (viewHolder instanceof ThreadPlaylistHolder) {
            Thread thread = (Thread) threads.get(i - 1);

            ThreadPlaylistHolder holder = (ThreadPlaylistHolder) viewHolder;
            // The static flag is copied onto the holder before it binds the thread, so playlist
            // rows follow the same author hiding.
            holder.hideAuthorNames = hideAuthors;
            holder.bindThreadItem(thread, false);
            holder.bindPlaylistCounts(thread, context.getString(R.string.playlist));
            final ThreadClickListener listener = new ThreadClickListener(this, thread, 1);
            viewHolder.itemView.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        int count;
        // Worked counts. While loading with no threads: 1 with a header, 0 without. When loaded
        // with no threads: header plus empty row gives 2, or the empty row alone gives 1.
        // Otherwise, with 3 threads and hasMore: 3 + 1 header + 1 loading = 5.
        if (threads.size() == 0 && !loaded) {
            count = headerItem == null ? 0 : 1;//the header alone while loading
        } else if (threads.size() == 0 && loaded) {
            count = headerItem != null ? 2 : 1;//the empty view, with the header when set
        } else {
            count = threads.size() + 1 + (hasMore ? 1 : 0);//FOR LOADING
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        boolean isFirstItem = position == 0;
        if (isFirstItem && headerItem != null) {
            viewType = ITEM_TYPE_HEADER;
        } else {
            int offset = 0;

            // Here offset is still 0, so the test is simply "loaded and no threads". With a header
            // and a count of 2, position 1 becomes the empty row.
            if (loaded && threads.size() <= offset) {
                viewType = ITEM_TYPE_EMPTY;
            } else if (position > threads.size()) {
                viewType = ITEM_TYPE_LOADING;
            } else {
                offset = 1;
                Thread thread = (Thread) threads.get(position - offset);
                // A Playlist content type picks the playlist layout, and every other type gets the
                // plain thread row.
                if (thread.getContentType().equals(ThreadContentType.Playlist)) {
                    viewType = ITEM_TYPE_PLAYLIST;
                } else {
                    viewType = ITEM_TYPE_THREAD;
                }
            }

        }

        return viewType;
    }

    public static class LoadingHolder extends RecyclerView.ViewHolder {

        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the row's views by id once. Binding null-checks the context name and image views
     * before using them.
     */
    public static class ThreadHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView authorNameView;
        public final TextView titleView;
        public final ImageView authorImageView;
        public final ImageView thumbnailView;
        public final TextView contextNameView;
        public final ImageView contextImageView;
        public final boolean isPlaylist;

        public ThreadHolder(View itemView, boolean playlist) {
            super(itemView);
            isPlaylist = playlist;
            titleView = itemView.findViewById(R.id.textView_title);
            dateView = itemView.findViewById(R.id.textView_date);
            authorNameView = itemView.findViewById(R.id.textView_author);
            authorImageView = itemView.findViewById(R.id.imageView_author);
            thumbnailView = itemView.findViewById(R.id.imageView_videoLink_thumbnail);
            contextNameView = itemView.findViewById(R.id.textView_context);
            contextImageView = itemView.findViewById(R.id.imageView_context);

        }

    }

    /**
     * Holds the header's title, description, image and members-heading views; the container view
     * is the part that is hidden when the room has no threads.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView textView;
        public final ImageView imageView;
        public final View containerView;

        public HeaderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView_title);
            descriptionView = itemView.findViewById(R.id.textView_description);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView_members);
            containerView = itemView.findViewById(R.id.container_members_heading);
        }


    }

    /**
     * View-type ids shared with RoomFragment's span lookup, which gives thread and playlist rows a
     * single column.
     */
    static final int ITEM_TYPE_THREAD = 1;
    static final int ITEM_TYPE_LOADING = 2;
    static final int ITEM_TYPE_EMPTY = 3;
    static final int ITEM_TYPE_HEADER = 4;
    static final int ITEM_TYPE_PLAYLIST = 5;


    public interface OnItemClickListener {

    }

    public interface OnLoadMoreListener {

    }
}
