/*
 * Shows thread search results in a RecyclerView and picks a row layout for each item. Playlists
 * use ThreadPlaylistHolder, all other threads use VideoHolder, and a loading footer row follows
 * the items while hasMore is set. Binding that footer asks for the next page through the dialog's
 * presenter, using its nextUrl and guarded by isLoadingMore. LoadMoreSearchCallback later appends
 * the page and clears the flag. The dialog's showItems refills items, and row taps go through
 * ThreadClickListener back to the dialog.
 */
package com.galvano.spoch.screens.dialog.textsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.R;
import com.galvano.spoch.models.common.Thumbnails;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.fragment.thread.playlist.list.ThreadPlaylistHolder;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.MyDateFormat;

import java.util.ArrayList;

public class TextSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The rows to show, in order. Each position below its size maps directly to an entry, and a
     * position equal to its size can only be the footer.
     */
    public final ArrayList<Thread> items = new ArrayList<>();
    /**
     * When true, getItemCount adds one footer row after the items. The dialog's setHasMore sets it
     * from the presenter's next-link check.
     */
    public boolean hasMore;
    /**
     * Reached for paging through its presenter and for opening a tapped thread. Both uses do
     * nothing while it is null.
     */
    public TextSearchDialog dialog;

    public interface OnVideoClickListener {

    }
    public interface OnEmptyViewListener {
    }

    /**
     * Used to inflate row layouts and to read the playlist count string.
     */
    public final Context context;

    public TextSearchAdapter(Context context) {
        this.context = context;
    }


    /**
     * The type codes come from getItemViewType: 2 inflates the footer, 1 the video row and 3 the
     * playlist row. Any other code yields null, which getItemViewType never returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if(viewType == 2){
            View view = inflater.inflate(R.layout.load_progress, parent, false);
            viewHolder = new LoadingHolder(view);
        }
        else if(viewType == 1) {
            View view = inflater.inflate(R.layout.select_video_item, parent, false);
            viewHolder = new VideoHolder(view);
        }
        else  if(viewType == 3){
            View view = inflater.inflate(R.layout.thread_playlist_detail, parent, false);
            viewHolder = new ThreadPlaylistHolder(view);
        }
        else{
            viewHolder = null;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof LoadingHolder){
           // Reaching the loading footer requests the next page, unless it is already on its way
           if(dialog!= null && !dialog.presenter.isLoadingMore){
              TextSearchPresenter presenter = dialog.presenter;
              // Set before sending, so binding the footer again while this request runs sends no
              // second request. Both the success and error callbacks clear it.
              presenter.isLoadingMore = true;
              TeamService.getInstance();
              // nextUrl is the href of the last page's "next" link, stored by the presenter
              // callbacks.
              CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchThreads(presenter.nextUrl),
                      new TextSearchPresenter.LoadMoreSearchCallback(presenter));
           }
        }
        else if(holder instanceof VideoHolder){
            VideoHolder h = (VideoHolder)holder;
            // Only positions below items.size() reach this branch, because the footer position
            // gets type 2.
            final Thread item = items.get(position);
            if(item.getThreadContentVideo() != null){
                Thumbnails thumbnails = item.getThreadContentVideo().getRealThumbnail();
                // Only the first thumbnail entry is loaded, and a missing or empty list loads
                // nothing.
                if(thumbnails != null && thumbnails.getItems() != null && thumbnails.getItems().size() > 0){
                    String thumbnailUrl = thumbnails.getItems().get(0).getUrl();
                    ImageUtil.loadImageWithErrorPlaceholder(thumbnailUrl, h.thumbnailView);
                }
            }

            h.titleView.setText(item.getTitle());
            // The date is shown as year/month/day hours:minutes, or as empty text when the item
            // has no updated or created date.
            h.dateView.setText(item.getUpdatedOrCreated()!= null? MyDateFormat.format("yyyy/MM/dd HH:mm", item.getUpdatedOrCreated()): "");

            // Both author branches set the name and the picture, so a reused row never keeps
            // another item's author.
            String pictureUrl = "";
            if(item.getThreadOriginAuthor() != null){
                h.authorNameView.setText(item.getThreadOriginAuthor().getName());
                if(item.getThreadOriginAuthor().getPicture() != null){
                    pictureUrl = item.getThreadOriginAuthor().getPicture().getImageUrl();
                }
                ImageUtil.loadImageWithAvatarPlaceholder(pictureUrl,  h.authorPictureView);
            }
            else{
                h.authorNameView.setText("");
                ImageUtil.loadImageWithAvatarPlaceholder("", h.authorPictureView);
            }

            if(item.getContext()!= null ){
                com.galvano.spoch.models.threads.Context threadContext = item.getContext();
                // These views are null-checked because the inflated row may lack those ids, and
                // findViewById then returns null.
                if(h.contextNameView != null){
                    h.contextNameView.setText(threadContext.name);
                }
                if(h.contextPictureView!= null){
                    // Reuses pictureUrl for the context picture, falling back to "" when the
                    // context has no picture.
                    pictureUrl = threadContext.picture != null ? threadContext.picture.getImageUrl() : "";
                    ImageUtil.loadImageWithAvatarPlaceholder(pictureUrl,  h.contextPictureView);
                }
            }
            else{
                if(h.contextNameView != null){
                    h.contextNameView.setText("");
                }
                if(h.contextPictureView != null){
                    ImageUtil.loadImageWithAvatarPlaceholder("", h.contextPictureView);
                }
            }

            // Each bind makes a new listener that captures this row's item, so a tap opens the
            // thread currently bound here.
            h.itemView.setOnClickListener(new ThreadClickListener(this, item));
        }
        else if(holder instanceof ThreadPlaylistHolder){
            ThreadPlaylistHolder playlistHolder = (ThreadPlaylistHolder)holder;
            Thread thread = items.get(position);
            playlistHolder.bindThreadItem(thread, true);
            // The holder's playlist count binding gets its format string from resources.
            playlistHolder.bindPlaylistCounts(thread, context.getString(R.string.playlist_count));
            holder.itemView.setOnClickListener(new ThreadClickListener(this, thread));
        }
    }


    /**
     * For example, 10 items with hasMore set give 11 rows, and the last one is the loading footer.
     */
    @Override
    public int getItemCount() {
        int result;
        if(hasMore){
            result= items.size() + 1;
        }
        else{
            result = items.size();
        }
        return result;
    }


    // 1: video, 2: loading footer, 3: playlist
    @Override
    public int getItemViewType(int position) {
        int result;
        if(position < items.size()){
            Thread item = items.get(position);
            // Every content type other than Playlist gets the video row.
            if(item.getContentType().equals(ThreadContentType.Playlist)){
                result = 3;
            }
            else{
                result = 1;
            }

        }
        else{
            // A position equal to items.size() exists only when getItemCount added the footer.
            result = 2;
        }

        return result;
    }

    /**
     * Looks up the row's views once at creation, so binding does not search the view tree each
     * time.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView dateView;
        public final TextView authorNameView;
        public final TextView contextNameView;
        public final ImageView authorPictureView;
        public final ImageView contextPictureView;
        public final ImageView thumbnailView;
        public final View divider;

        public VideoHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.title);
            dateView = (TextView)itemView.findViewById(R.id.date);
            authorNameView = (TextView)itemView.findViewById(R.id.author_name_view);
            contextNameView = (TextView)itemView.findViewById(R.id.context_name_view);
            authorPictureView = (ImageView)itemView.findViewById(R.id.author_picture_view);
            contextPictureView = (ImageView)itemView.findViewById(R.id.context_picture_view);
            thumbnailView= (ImageView)itemView.findViewById(R.id.thumbnail_view);
            divider = itemView.findViewById(R.id.divider);
            TextView durationView = (TextView)itemView.findViewById(R.id.duration);
        }
    }

    /**
     * Holds the progress footer. It has no fields because binding it only starts the next page
     * request.
     */
    public static class LoadingHolder extends RecyclerView.ViewHolder{
        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }

}
