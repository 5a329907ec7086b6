/*
 * Binds each DownloadThread in the threads list to a swipe-to-reveal row. Text and images come
 * from the thread itself, and download progress comes from up to two DownloadMedia records looked
 * up in Realm by the thread's getName() and getState() values, whose byte counts are summed. Each
 * bound row gets a click listener, a delete listener and a DownloadRowSwipeTouchListener that
 * share the adapter-wide GestureDetector and revealWidth. The threads list is filled by
 * DownloadFragment, and the Realm passed in must stay open while rows are bound.
 */
package com.galvano.spoch.screens.fragment.download;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.networks.downloads.DownloadMedia;
import com.galvano.spoch.networks.downloads.DownloadThread;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.MyDateFormat;
import com.galvano.spoch.utils.NetworkUtils;
import com.galvano.spoch.utils.helper.SingleTapConfirm;
import com.galvano.spoch.views.DownloadingView;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

/**
 * Adapter for the RecyclerView that list downloads
 */
public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Set by DownloadFragment.onViewCreated right after construction.
     */
    public DownloadFragment fragment;

    // SwipeView GestureDetector
    public final GestureDetector gestureDetector;
    public final SpochDownloadManager downloadManager;
    /**
     * Holds DownloadThread objects indexed by adapter position; onBindViewHolder casts each
     * element, so anything else in the list throws ClassCastException during binding.
     */
    public final ArrayList threads;
    /**
     * Shared with the presenter, which closes it in DownloadFragment.onDestroyView; every bind
     * queries it synchronously on the main thread.
     */
    public final Realm realm;

    /**
     * Pixel width of the revealed area, read once from a dimension resource and copied into each
     * holder on bind.
     */
    public final int revealWidth;

    /**
     * ViewHolder representing each Thread item on the list with swipe to reveal delete button functionality
     */
    public static class DownloadThreadHolder extends RecyclerView.ViewHolder {
        public final TextView statusView;
        public final ImageView thumbnailView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView iconView;
        public final TextView dateView;
        /**
         * Visible while the combined media download is incomplete, hidden once it is complete.
         */
        public final View progressContainer;
        public final TextView actionButton;
        public final DownloadingView progressView;

        // for swipe behavior
        public final View contentView;
        /**
         * Exposed when contentView is moved left by revealWidth.
         */
        public final View deleteButton;
        /**
         * Checked by DownloadRowSwipeTouchListener; when false, drags are ignored but taps still
         * close the row and click it.
         */
        public boolean swipeEnabled;
        /**
         * Copied from the adapter on every bind so the touch listener can read it from the holder
         * alone.
         */
        public int revealWidth;

        /**
         * findViewById returns null when the layout lacks an id, which is why onBindViewHolder
         * null-checks each view before use.
         */
        public DownloadThreadHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.thread_item_title);
            subtitleView = itemView.findViewById(R.id.thread_item_subtitle);
            statusView = itemView.findViewById(R.id.status_text_view);
            iconView = itemView.findViewById(R.id.row_icon);
            thumbnailView = itemView.findViewById(R.id.item_photo_container);
            dateView = itemView.findViewById(R.id.thread_item_date_text);
            progressContainer = itemView.findViewById(R.id.progress_container);
            actionButton = itemView.findViewById(R.id.action_button);
            progressView = itemView.findViewById(R.id.progress_view);
            deleteButton = itemView.findViewById(R.id.delete_button);
            contentView = itemView.findViewById(R.id.swipe_view);
        }

        /**
         * Called with 0 to close the row and with -revealWidth to open it; does nothing when the
         * layout has no swipe view.
         */
        public final void animateTranslation(float translation) {
            if (contentView != null) {
                contentView.animate()
                        .translationX(translation)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(200)
                        .start();
            }
        }
    }

    /**
     * Declares no methods; DownloadFragment implements it.
     */
    public interface OnDataChangedListener {
    }

    /**
     * The caller sets fragment and fills threads after construction.
     */
    public DownloadAdapter(Realm realm, Context context, SpochDownloadManager downloadManager) {
        super();
        gestureDetector = new GestureDetector(context, new SingleTapConfirm());
        this.context = context;
        this.downloadManager = downloadManager;
        threads = new ArrayList<>();
        this.realm = realm;
        revealWidth = context.getResources().getDimensionPixelSize(R.dimen.reveal_width);
    }

    /**
     * rowType is ignored because every row uses the same swipe-to-reveal layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int rowType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.download_list_item_with_swipe_to_reveal, viewGroup, false);
        return new DownloadThreadHolder(itemView);
    }

    /**
     * Fills the row from the thread at position, computes progress from its media records, and
     * attaches fresh click, delete and touch listeners. Listeners are replaced on every bind
     * because holders are recycled across threads.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadThreadHolder) {
            final DownloadThreadHolder downloadThreadHolder = (DownloadThreadHolder) holder;
            final DownloadThread downloadThread = (DownloadThread) threads.get(position);

            final ImageView thumbnailView = downloadThreadHolder.thumbnailView;
            final String localPath = downloadThread.getLocalPath();
            if (thumbnailView != null) {
                ImageUtil.loadImageIntoView(localPath, thumbnailView);
            }

            final TextView titleView = downloadThreadHolder.titleView;
            if (titleView != null) {
                titleView.setText(downloadThread.getFilePath());
            }

            final TextView subtitleView = downloadThreadHolder.subtitleView;
            if (subtitleView != null) {
                subtitleView.setText(downloadThread.getMessage());
            }

            final TextView dateView = downloadThreadHolder.dateView;
            if (dateView != null) {
                // Formats createdAt with a year/month/day hour:minute pattern.
                dateView.setText(MyDateFormat.format("yyyy/MM/dd HH:mm", downloadThread.getCreatedAt()));
            }
            final TextView statusView = downloadThreadHolder.statusView;
            if (statusView != null) {
                statusView.setText(downloadThread.getUrl());
            }

            final ImageView iconView = downloadThreadHolder.iconView;
            if (iconView != null) {
                ImageUtil.loadImageWithDefaultPlaceholder(downloadThread.getChecksum(), iconView);
            }

            final TextView actionButton = downloadThreadHolder.actionButton;
            final View progressContainer = downloadThreadHolder.progressContainer;
            final DownloadingView progressView = downloadThreadHolder.progressView;

            // Totals start at zero, so a thread with neither media record falls into the
            // incomplete branch below and shows 0%.
            String mainUrl = null;
            long mediaDownloaded = 0;
            long mediaFileSize = 0;
            String actionBtnMediaId = null;

            String mainMediaId = null;

            // Main media record, matched on mediaId equal to the thread's getName(); findFirst
            // gives null when none exists, which leaves the defaults above.
            final RealmQuery mediaQuery = realm.where(DownloadMedia.class);
            mediaQuery.equalTo("mediaId", downloadThread.getName());
            final DownloadMedia media = (DownloadMedia) mediaQuery.findFirst();
            if (media != null) {
                mainUrl = media.getUrl();
                mediaDownloaded = media.getBytesDownloaded();
                mediaFileSize = media.realmGet$fileSize();
                mainMediaId = media.getName();
            }
            String actionBtnUrl = null;
            // A second record, matched on getState(), is added on top, so bytes and size become
            // totals of the pair.
            final RealmQuery actionBtnMediaQuery = realm.where(DownloadMedia.class);
            actionBtnMediaQuery.equalTo("mediaId", downloadThread.getState());
            final DownloadMedia actionBtnMedia = (DownloadMedia) actionBtnMediaQuery.findFirst();
            if (actionBtnMedia != null) {
                actionBtnUrl = actionBtnMedia.getUrl();
                // Example: main 40 of 100 bytes and second 10 of 50 bytes give 50 of 150 in total.
                mediaDownloaded = mediaDownloaded + actionBtnMedia.getBytesDownloaded();
                mediaFileSize = mediaFileSize + actionBtnMedia.realmGet$fileSize();
                actionBtnMediaId = actionBtnMedia.getName();
            }
            if (progressContainer != null) {
                // progress stays visible until both media are fully downloaded
                if (mediaDownloaded < mediaFileSize || mediaFileSize <= 0) {
                    if (actionButton != null) {
                        // Moves the action button to the end of its parent's drawing order so it
                        // draws over its siblings.
                        actionButton.bringToFront();
                    }
                    progressContainer.setVisibility(View.VISIBLE);
                    // A size of 0 shows 0% instead of dividing by zero.
                    if (mediaFileSize == 0 && progressView != null) {
                        progressView.setPercent(0);
                    }
                    if (mediaFileSize > 0 && progressView != null) {
                        // Multiplying in long before dividing keeps precision: 50 * 100 / 150 =
                        // 33. This branch runs only while downloaded < size, so the result stays
                        // within 0 to 99.
                        progressView.setPercent((int) (mediaDownloaded * 100 / mediaFileSize));
                    }
                    if (progressView != null) {
                        progressView.setBackgroundColour(0xFF171717);
                    }
                } else {
                    progressContainer.setVisibility(View.GONE);
                }
            }
            final String finalMainUrl = mainUrl;
            final String finalActionBtnUrl = actionBtnUrl;
            // ThreadClickListener gets both media URLs, either of which is null when its record is
            // missing; taps caught by the swipe listener reach it through performClick.
            holder.itemView.setOnClickListener(new ThreadClickListener(this, finalMainUrl, finalActionBtnUrl, downloadThread));
            if (downloadThreadHolder.contentView != null) {
                // Draws the swipe content view over its siblings.
                downloadThreadHolder.contentView.bringToFront();
            }
            // Reset on every bind because a recycled holder may carry the flag from a previous
            // row.
            downloadThreadHolder.swipeEnabled = true;

            downloadThreadHolder.revealWidth = revealWidth;
            if (downloadThreadHolder.contentView != null) {
                // A new listener per bind also resets the drag state kept by the previous one.
                downloadThreadHolder.contentView.setOnTouchListener(
                        new DownloadRowSwipeTouchListener(downloadThreadHolder, gestureDetector));
            }

            final View deleteButton = downloadThreadHolder.deleteButton;
            if (deleteButton != null) {
                final String finalMainMediaId = mainMediaId;
                final String finalActionBtnMediaId = actionBtnMediaId;
                // Receives the ids and URLs of both media records, each null when its record was
                // not found.
                deleteButton.setOnClickListener(new ThreadRemoveListener(this, downloadThread,
                        finalMainMediaId, finalActionBtnMediaId, finalMainUrl, finalActionBtnUrl));
            }

            // Shows the stop label when the manager reports this thread id as downloading, and the
            // continue label otherwise.
            int buttonTextRes = downloadManager.isDownloading(downloadThread.realmGet$id()) ? R.string.download_adapter_stop_downloads :
                    R.string.download_adapter_continue_downloads;

            // No network overrides either label with the waiting-for-wifi text.
            if (!NetworkUtils.isNetworkConnected(SpochApplication.getInstance())) {
                buttonTextRes = R.string.saved_download_waiting_wifi;
            }

            if (actionButton != null) {
                actionButton.setText(buttonTextRes);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return threads.size();
    }

}
