/*
 * Playlist row holder built on the thread row holder, adding a thumbnail container, a count badge
 * and a placeholder image. Its loadThumbnail override first hides the placeholder. When the
 * playlist has thumbnails, it shows the container and posts a PlaylistTaskRunnable to fill it.
 * Otherwise it shows the single thumbnail view painted black.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.screens.fragment.thread.playlist.addthread.SelectThreadItemHolder;

public class SelectPlaylistItemHolder extends SelectThreadItemHolder {

    public static final int DEFAULT_VALUE = 0;
    /**
     * findViewById returns null when the row layout lacks an id, which is why the adapter checks
     * countContainer and countText before using them.
     */
    public RelativeLayout thumbnailContainer, countContainer;
    public ImageView placeholderImage;
    public TextView countText;

    public SelectPlaylistItemHolder(View author) {
        super(author);
        thumbnailContainer = author.findViewById(R.id.thumbnail_container);
        countContainer = author.findViewById(R.id.playlist_count);
        countText = author.findViewById(R.id.playlist_count_text);
        placeholderImage = author.findViewById(R.id.play_list_placeholder_image);
    }

    @Override
    public final void loadThumbnail(Thread item) {
        if (placeholderImage != null) {
            placeholderImage.setVisibility(View.GONE);
        }
        ThreadContentPlaylist threadContentPlaylist = item.getThreadContentPlaylist();
        if (threadContentPlaylist != null &&
                threadContentPlaylist.getThumbnails() != null &&
                threadContentPlaylist.getThumbnails().size() > 0) {
            thumbnailView.setVisibility(View.GONE);
            thumbnailContainer.setVisibility(View.VISIBLE);
            // Posting runs the task later on the view's message queue instead of during binding.
            thumbnailContainer.post(new PlaylistTaskRunnable(DEFAULT_VALUE, this, item));
        } else {
            thumbnailContainer.setVisibility(View.GONE);
            thumbnailView.setVisibility(View.VISIBLE);
            thumbnailView.setImageDrawable(new ColorDrawable(Color.BLACK));
        }
    }
}
