/*
 * Shows the picked local videos in a RecyclerView, each row with its file name, modified date,
 * duration and thumbnail. addVideos appends new picks, and drag and swipe gestures arrive through
 * onItemMove and onItemDismiss. Each of the three edits the videos list, notifies the adapter,
 * then passes the whole list to videoListCallback when one is set.
 */
package com.galvano.spoch.screens.fragment.storageaccessfile.adapter;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.databinding.LayoutLocalVideosItemBinding;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackClickListener;
import com.galvano.spoch.screens.fragment.storageaccessfile.VideoListCallback;
import com.galvano.spoch.screens.fragment.storageaccessfile.helper.ItemTouchHelperAdapter;
import com.galvano.spoch.screens.fragment.storageaccessfile.helper.ItemTouchHelperViewHolder;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The picked videos, in upload order. Rows can be dragged to reorder and swiped or tapped (the
 * status icon) to remove; every change is reported to videoListCallback.
 */
public class LocalVideosAdapter extends RecyclerView.Adapter<LocalVideosAdapter.LocalVideoHolder> implements ItemTouchHelperAdapter {
    public final Context context;
    /**
     * Every item is a LocalVideoModel, because addVideos and onBindViewHolder cast each one to it.
     */
    public final ArrayList<VideoAdapterModel> videos = new ArrayList<>();
    /**
     * May stay null, and each change checks it before reporting, so changes made while it is null
     * go unreported.
     */
    public VideoListCallback videoListCallback;

    public static class LocalVideoHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public final LayoutLocalVideosItemBinding binding;

        public LocalVideoHolder(LayoutLocalVideosItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A dragged row is dimmed until it is dropped.
         */
        @Override
        public void onItemSelected() {
            itemView.setAlpha(0.7F);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1F);
        }
    }

    public LocalVideosAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds the videos not listed yet (same file), after the ones already picked.
     */
    public final void addVideos(List<LocalVideoModel> picked) {
        // A picked video whose uri equals an earlier one in the same batch is also skipped,
        // because the earlier one is already in videos when the later one is checked.
        for (LocalVideoModel video : picked) {
            boolean listed = false;
            for (VideoAdapterModel item : videos) {
                if (((LocalVideoModel) item).uri.equals(video.uri)) {
                    listed = true;
                    break;
                }
            }
            if (!listed) {
                videos.add(video);
            }
        }
        // Runs, and the callback fires, even when every pick was already listed.
        notifyDataSetChanged();
        if (videoListCallback != null) {
            videoListCallback.onVideosChanged(videos);
        }
    }

    @NonNull
    @Override
    public LocalVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocalVideoHolder(LayoutLocalVideosItemBinding.inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull LocalVideoHolder holder, int position) {
        LocalVideoModel video = (LocalVideoModel) videos.get(position);
        String path = video.uri.getPath();
        holder.binding.title.setText(new File(path).getName());
        holder.binding.date.setText(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(new Date(video.lastModified)));
        // Duration is in milliseconds, so 125000 ms gives 125 s, shown as "2:05". Locale.US keeps
        // ASCII digits whatever the device locale.
        long seconds = video.duration / 1000L;
        holder.binding.status2.setText(String.format(Locale.US, "%d:%02d", seconds / 60L, seconds % 60L));
        // The thumbnail is decoded from the file path on every bind.
        holder.binding.thumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND));
        // The status icon removes the row (kind 2 of the shared click listener).
        holder.binding.status.setOnClickListener(new VideoPlaybackClickListener(this, video, position, 2));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onItemMove(int from_position, int to_position) {
        // Removing first shifts the later items, so to_position indexes the shortened list: moving
        // 0 to 2 in [A,B,C] gives [B,C] and then [B,C,A].
        VideoAdapterModel moved = videos.remove(from_position);
        videos.add(to_position, moved);
        notifyItemMoved(from_position, to_position);
        if (videoListCallback != null) {
            videoListCallback.onVideosChanged(videos);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        videos.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one rebind so that their status-icon listeners, which captured a
        // position at bind time, get the new position. Removing position 1 of four rebinds
        // positions 1 and 2.
        notifyItemRangeChanged(position, videos.size() - position);
        if (videoListCallback != null) {
            videoListCallback.onVideosChanged(videos);
        }
    }
}
