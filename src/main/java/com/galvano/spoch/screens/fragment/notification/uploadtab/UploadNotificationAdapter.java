/*
 * Shows the shared upload manager's list in a RecyclerView, one row per upload, with the layout
 * and holder picked from that upload's status string. getItemViewType turns the status into an
 * integer, onCreateViewHolder inflates the matching layout and holder for that integer, and
 * onBindViewHolder fills the holder from the upload at the same position, so all three must agree
 * on the numbering. Thumbnails are decoded from the upload's first video file and kept in an LRU
 * cache keyed by file path. Swipeable rows get a drag listener that slides the foreground left to
 * reveal a cancel button, and a cancel tap opens a confirmation dialog before anything happens.
 */
package com.galvano.spoch.screens.fragment.notification.uploadtab;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.core.UploadsManagerTemp;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener;
import com.galvano.spoch.utils.helper.SingleTapConfirm;
import com.galvano.spoch.utils.upload.UploadStatusMessage;
import com.galvano.spoch.utils.upload.UploadStatusType;
import com.galvano.spoch.utils.upload.UploadVideo;

import java.util.ArrayList;

public class UploadNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The furthest a row's foreground may slide left, in pixels. The constructor sets it once from
     * a tablet or phone dimension, and it is handed to every OnDragTouchListener.
     */
    public final int swipeThreshold;
    /**
     * Shared singleton whose upload list backs every position. Each method indexes straight into
     * it, so its size and order at the moment of the call decide what each row shows.
     */
    public final UploadsManagerTemp uploadsManager;
    public UploadTabFragment fragment;
    /**
     * Used to inflate every row layout and to build the cancel confirmation dialog.
     */
    public final Context context;
    //lru memory cache
    public final android.util.LruCache thumbnailCache;

    /**
     * Shared by all drag listeners. When it reports an event as handled, OnDragTouchListener turns
     * the touch into performClick and skips the drag logic.
     */
    public final GestureDetector gestureDetector;
    /**
     * Row width in pixels: the screen width minus the margin32 dimension on each side, computed
     * once when the class loads. Progress bars scale against it, so with a 1080 px screen and a 48
     * px margin it is 984 px, and 50% is drawn 492 px wide.
     */
    public static final int itemWidth = SpochApplication.getInstance().getResources().getDisplayMetrics().widthPixels
            - (SpochApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.margin32) * 2);

    /**
     * Holder for a finished upload: thumbnail, status and title only, with no swipe or cancel
     * controls.
     */
    public static class DoneViewHolder extends RecyclerView.ViewHolder {
        //notification_item_done
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView status;

        public DoneViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_item_swipe_thumbnail);
            title = view.findViewById(R.id.video_item_swipe_title);
            status = view.findViewById(R.id.video_item_swipe_status);
        }
    }

    /**
     * Holder for an upload in progress. Besides the thumbnail and text, it holds a background bar
     * whose width follows the percentage, a draggable foreground, and the cancel button that lies
     * under it.
     */
    public static class UploadingViewHolder extends RecyclerView.ViewHolder {
        //notification_item_upload
        public final ImageView thumbnail;
        public final TextView status, title;
        public final View progressBar, swipeView, cancelButton;
        /**
         * Last percentage shown. Holders are recycled, so each bind resets it; a reported 0 also
         * resets it.
         */
        public int progress = 0;

        public UploadingViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_item_swipe_thumbnail);
            status = view.findViewById(R.id.video_item_swipe_status);
            title = view.findViewById(R.id.video_item_swipe_title);
            progressBar = view.findViewById(R.id.video_item_swipe_background_progress_bar);
            swipeView = view.findViewById(R.id.video_item_swipe_foreground);
            cancelButton = view.findViewById(R.id.video_item_swipe_cancel_button);
        }

        /**
         * Redraws the status, title and bar only when the new value is exactly 0, or moves forward
         * and stays at most 100. With progress at 40, a report of 35 or 120 is ignored while 55 is
         * drawn, so late or repeated reports cannot make the bar go backwards.
         */
        public final void updateProgress(UploadVideo video) {
            int update = video.getProgress();
            if (update == 0 || (update > progress && update <= 100)) {
                // The status format string takes the uploading label, the room name and the
                // percentage, in that order.
                String percentage = String.format(
                        SpochApplication.getInstance().getString(R.string.notification_upload_status),
                        UploadStatusMessage.UPLOADING.rawValue(),
                        video.getRoomName(),
                        update);
                status.setText(percentage);
                title.setText(video.getTitle());
                progress = update;

                // Multiplying before dividing keeps small percentages from truncating to zero: 7%
                // of 984 px is 6888 / 100 = 68 px.
                int progWidth = (update * itemWidth / 100);
                if (progressBar != null) {
                    ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
                    // A 0% value is drawn as a 1 px bar instead of a zero width.
                    layoutParams.width = progWidth == 0 ? 1 : progWidth;
                    progressBar.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Has the same views and forward-only progress rule as UploadingViewHolder and inflates the
     * same layout, but its status text uses the processing label.
     */
    public static class ProcessingViewHolder extends RecyclerView.ViewHolder {
        //notification_item_upload
        public final ImageView thumbnail;
        public final TextView status, title;
        public final View progressBar, swipeView, cancelButton;
        public int progress = 0;

        public ProcessingViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_item_swipe_thumbnail);
            status = view.findViewById(R.id.video_item_swipe_status);
            title = view.findViewById(R.id.video_item_swipe_title);
            progressBar = view.findViewById(R.id.video_item_swipe_background_progress_bar);
            swipeView = view.findViewById(R.id.video_item_swipe_foreground);
            cancelButton = view.findViewById(R.id.video_item_swipe_cancel_button);
        }

        public final void updateProgress(UploadVideo video) {
            int update = video.getProgress();
            if (update == 0 || (update > progress && update <= 100)) {
                progress = update;
                String percentage
                        = String.format(
                        SpochApplication.getInstance().getString(R.string.notification_upload_status),
                        UploadStatusMessage.PROCESSING.rawValue(),
                        video.getRoomName(),
                        update);

                status.setText(percentage);
                title.setText(video.getTitle());

                int progWidth = (update * itemWidth / 100);
                if (progressBar != null) {
                    ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
                    layoutParams.width = progWidth == 0 ? 1 : progWidth;
                    progressBar.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Holder for an upload being cancelled: thumbnail and static text, with no swipe or cancel
     * controls bound.
     */
    public static class CancellingViewHolder extends RecyclerView.ViewHolder {
        //notification_item_done
        public final ImageView thumbnail;
        public final TextView status, title;

        public CancellingViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_item_swipe_thumbnail);
            status = view.findViewById(R.id.video_item_swipe_status);
            title = view.findViewById(R.id.video_item_swipe_title);
        }
    }

    /**
     * Holder for a generic error. It keeps the draggable foreground and the cancel button, so the
     * cancel action can still be reached from the row.
     */
    public static class ErrorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView status, title;
        public final View swipeView, cancelButton;

        public ErrorViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_item_swipe_thumbnail);
            status = view.findViewById(R.id.video_item_swipe_status);
            title = view.findViewById(R.id.video_item_swipe_title);
            swipeView = view.findViewById(R.id.video_item_swipe_foreground);
            cancelButton = view.findViewById(R.id.video_item_swipe_cancel_button);
        }
    }

    /**
     * Has the same views as ErrorViewHolder but is bound with the storage-error status text.
     */
    public static class ErrorStorageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView status, title;
        public final View swipeView, cancelButton;

        public ErrorStorageViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_item_swipe_thumbnail);
            status = view.findViewById(R.id.video_item_swipe_status);
            title = view.findViewById(R.id.video_item_swipe_title);
            swipeView = view.findViewById(R.id.video_item_swipe_foreground);
            cancelButton = view.findViewById(R.id.video_item_swipe_cancel_button);
        }
    }

    /**
     * Reads its status from a separate error-status view id in the swipeable layout, not the usual
     * status id.
     */
    public static class ErrorCancelUploadViewHolder extends RecyclerView.ViewHolder {
        //notification_item_swipeable
        public final ImageView thumbnail;
        public final TextView status, title;
        public final View swipeView, cancelButton;

        public ErrorCancelUploadViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_item_swipe_thumbnail);
            status = view.findViewById(R.id.video_item_swipe_error_status);
            title = view.findViewById(R.id.video_item_swipe_title);
            swipeView = view.findViewById(R.id.video_item_swipe_foreground);
            cancelButton = view.findViewById(R.id.video_item_swipe_cancel_button);
        }
    }

    /**
     * Holder for a retrying upload. Its bar is sized at bind time from the stored progress, with
     * no forward-only check.
     */
    public static class RetryingViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView status, title;
        public final View swipeView, cancelButton, progressBar;

        public RetryingViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_item_swipe_thumbnail);
            status = view.findViewById(R.id.video_item_swipe_status);
            title = view.findViewById(R.id.video_item_swipe_title);
            swipeView = view.findViewById(R.id.video_item_swipe_foreground);
            cancelButton = view.findViewById(R.id.video_item_swipe_cancel_button);
            progressBar = view.findViewById(R.id.video_item_swipe_background_progress_bar);
        }
    }

    /**
     * Holder for a failed upload: it keeps no status text view, but adds a retry button beside the
     * foreground, cancel button and progress bar.
     */
    public static class FailedViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView retryButton;
        public final View swipeView, cancelButton, progressBar;

        public FailedViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_item_swipe_thumbnail);
            TextView status = view.findViewById(R.id.video_item_swipe_status);
            title = view.findViewById(R.id.video_item_swipe_title);
            retryButton = view.findViewById(R.id.video_item_swipe_retry_button);
            swipeView = view.findViewById(R.id.video_item_swipe_foreground);
            cancelButton = view.findViewById(R.id.video_item_swipe_cancel_button);
            progressBar = view.findViewById(R.id.video_item_swipe_background_progress_bar);
        }
    }

    /**
     * Gets the upload manager singleton, sets up the shared tap detector, picks the swipe distance
     * from the tablet flag, and creates the thumbnail cache.
     */
    public UploadNotificationAdapter(Context context) {
        UploadsManagerTemp manager;
        // The singleton lookup holds the UploadsManagerTemp class monitor, so it cannot run at the
        // same time as other code that synchronises on that class.
        synchronized (UploadsManagerTemp.class) {
            manager = UploadsManagerTemp.Companion.getInstance();
        }
        uploadsManager = manager;
        this.context = context;
        gestureDetector = new GestureDetector(context, new SingleTapConfirm());

        // Tablets use the margin400 dimension and other devices use margin704, each converted to
        // pixels.
        swipeThreshold = context.getResources().getDimensionPixelSize(
                context.getResources().getBoolean(R.bool.is_tablet) ? R.dimen.margin400 : R.dimen.margin704);

        //set the memory cache size
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // The heap limit in KiB is passed unchanged as the cache's maximum size; a 256 MiB limit
        // gives 262144.
        final int cacheSize = maxMemory;
        //init cache
        thumbnailCache = new android.util.LruCache<String, Bitmap>(cacheSize);
    }

    /**
     * Maps each integer from getItemViewType to a layout and a holder class. Several states share
     * notification_item_done or notification_item_upload but get different holder classes, and
     * onBindViewHolder branches on that class. Types 0 to 8 are all handled; any other value
     * returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 5) {
            view = LayoutInflater.from(context).inflate(R.layout.notification_item_done, viewGroup, false);
            viewHolder = new DoneViewHolder(view);
        } else if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.notification_item_upload, viewGroup, false);
            viewHolder = new UploadingViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.notification_item_upload, viewGroup, false);
            viewHolder = new ProcessingViewHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.notification_item_done, viewGroup, false);
            viewHolder = new CancellingViewHolder(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(context).inflate(R.layout.notification_item_done, viewGroup, false);
            viewHolder = new ErrorViewHolder(view);
        } else if (viewType == 7) {
            view = LayoutInflater.from(context).inflate(R.layout.notification_item_done, viewGroup, false);
            viewHolder = new ErrorStorageViewHolder(view);
        } else if (viewType == 8) {
            view = LayoutInflater.from(context).inflate(R.layout.notification_item_swipeable, viewGroup, false);
            viewHolder = new ErrorCancelUploadViewHolder(view);
        } else if (viewType == 6) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_item_upload_retrying, viewGroup, false);
            viewHolder = new RetryingViewHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_item_upload_failed, viewGroup, false);
            viewHolder = new FailedViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Gets the thumbnail first, then fills the holder according to its class, reading the upload
     * at this position again in each branch. Swipeable holders get a new drag listener and a new
     * cancel listener for this upload on every bind, replacing whatever a recycled holder had.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //load bitmap from the video file path, use cache to decrease the loading time
        final Bitmap bmPreview;
        // Only the first video file is used for the thumbnail, so getVideoFileInfoList must not be
        // empty for any upload in the list.
        final UploadVideo uploadVideo = (UploadVideo) uploadsManager.getUploads().get(position);
        // On a cache hit, the bitmap stored under the file path is reused.
        if (thumbnailCache != null
                && thumbnailCache.get(uploadVideo.getVideoFileInfoList().get(0).getFilePath()) != null) {
            bmPreview = (Bitmap) thumbnailCache
                    .get(uploadVideo.getVideoFileInfoList().get(0).getFilePath());
        } else {
            // On a miss, a micro-size frame is decoded from the video file. A null result is not
            // cached, so the decode is tried again on the next bind.
            bmPreview = ThumbnailUtils.createVideoThumbnail(
                    uploadVideo.getVideoFileInfoList().get(0).getFilePath(),
                    MediaStore.Video.Thumbnails.MICRO_KIND);
            if (bmPreview != null) {
                thumbnailCache.put(uploadVideo.getVideoFileInfoList().get(0).getFilePath(), bmPreview);
            }
        }

        // Branches test the holder's class rather than the view type, so each holder's fields
        // decide which views get filled.
        if (holder instanceof DoneViewHolder) {
            DoneViewHolder viewHolder = (DoneViewHolder) holder;
            UploadVideo video = (UploadVideo) uploadsManager.getUploads().get(position);
            // bmPreview is set even when it is null, so a recycled holder does not keep another
            // row's picture.
            if (viewHolder.thumbnail != null)
                viewHolder.thumbnail.setImageBitmap(bmPreview);
            if (viewHolder.status != null)
                viewHolder.status.setText(
                        String.format(UploadStatusMessage.SUCCESS.rawValue(), video.getRoomName()));
            if (viewHolder.title != null) viewHolder.title.setText(video.getTitle());

        } else if (holder instanceof UploadingViewHolder) {
            UploadingViewHolder viewHolder = (UploadingViewHolder) holder;
            UploadVideo video = (UploadVideo) uploadsManager.getUploads().get(position);
            if (viewHolder.thumbnail != null)
                viewHolder.thumbnail.setImageBitmap(bmPreview);

            // Reset first, so the forward-only check in updateProgress accepts this upload's value
            // whatever the recycled holder showed last.
            viewHolder.progress = 0;
            viewHolder.updateProgress(video);

            // A new listener on each bind means the drag state (origin, revealed) starts fresh for
            // this row.
            if (viewHolder.swipeView != null)
                viewHolder.swipeView.setOnTouchListener(
                        new OnDragTouchListener(swipeThreshold));

            if (viewHolder.cancelButton != null)
                viewHolder.cancelButton.setOnClickListener(
                        new CancelUploadClickListener(video));

        } else if (holder instanceof ProcessingViewHolder) {
            ProcessingViewHolder viewHolder = (ProcessingViewHolder) holder;
            UploadVideo video = (UploadVideo) uploadsManager.getUploads().get(position);
            if (viewHolder.thumbnail != null)
                viewHolder.thumbnail.setImageBitmap(bmPreview);

            viewHolder.progress = 0;
            viewHolder.updateProgress(video);

            if (viewHolder.swipeView != null)
                viewHolder.swipeView.setOnTouchListener(
                        new OnDragTouchListener(swipeThreshold));

            if (viewHolder.cancelButton != null)
                viewHolder.cancelButton.setOnClickListener(
                        new CancelUploadClickListener(video));

        } else if (holder instanceof CancellingViewHolder) {
            CancellingViewHolder viewHolder = (CancellingViewHolder) holder;
            UploadVideo video = (UploadVideo) uploadsManager.getUploads().get(position);
            if (viewHolder.thumbnail != null)
                viewHolder.thumbnail.setImageBitmap(bmPreview);
            if (viewHolder.status != null)
                viewHolder.status.setText(
                        String.format(UploadStatusMessage.CANCELLING.rawValue(), video.getRoomName()));
            if (viewHolder.title != null)
                viewHolder.title.setText(video.getTitle());

        } else if (holder instanceof ErrorViewHolder) {
            ErrorViewHolder viewHolder = (ErrorViewHolder) holder;
            UploadVideo video = (UploadVideo) uploadsManager.getUploads().get(position);
            if (viewHolder.thumbnail != null)
                viewHolder.thumbnail.setImageBitmap(bmPreview);
            if (viewHolder.status != null)
                viewHolder.status.setText(UploadStatusMessage.ERROR.rawValue());
            if (viewHolder.title != null)
                viewHolder.title.setText(video.getTitle());

            if (viewHolder.swipeView != null)
                viewHolder.swipeView.setOnTouchListener(
                        new OnDragTouchListener(swipeThreshold));

            if (viewHolder.cancelButton != null)
                viewHolder.cancelButton.setOnClickListener(
                        new CancelUploadClickListener(video));

        } else if (holder instanceof ErrorStorageViewHolder) {
            ErrorStorageViewHolder viewHolder = (ErrorStorageViewHolder) holder;
            if (viewHolder.thumbnail != null)
                viewHolder.thumbnail.setImageBitmap(bmPreview);
            if (viewHolder.title != null)
                viewHolder.title.setText(((UploadVideo) uploadsManager.getUploads().get(position)).getTitle());
            if (viewHolder.status != null)
                viewHolder.status.setText(UploadStatusMessage.ERROR_STORAGE.rawValue());

            if (viewHolder.swipeView != null)
                viewHolder.swipeView.setOnTouchListener(
                        new OnDragTouchListener(swipeThreshold));

            if (viewHolder.cancelButton != null)
                viewHolder.cancelButton.setOnClickListener(
                        new CancelUploadClickListener((UploadVideo) uploadsManager.getUploads().get(position)));

        } else if (holder instanceof ErrorCancelUploadViewHolder) {
            ErrorCancelUploadViewHolder viewHolder = (ErrorCancelUploadViewHolder) holder;
            UploadVideo video = (UploadVideo) uploadsManager.getUploads().get(position);
            if (viewHolder.thumbnail != null)
                viewHolder.thumbnail.setImageBitmap(bmPreview);
            if (viewHolder.title != null)
                viewHolder.title.setText(video.getTitle());
            if (viewHolder.status != null)
                viewHolder.status.setText(UploadStatusMessage.CANCEL_FAILED.rawValue());

            if (viewHolder.swipeView != null)
                viewHolder.swipeView.setOnTouchListener(
                        new OnDragTouchListener(swipeThreshold));

            if (viewHolder.cancelButton != null)
                viewHolder.cancelButton.setOnClickListener(
                        new CancelUploadClickListener(video));

        } else if (holder instanceof RetryingViewHolder) {
            RetryingViewHolder viewHolder = (RetryingViewHolder) holder;
            UploadVideo video = (UploadVideo) uploadsManager.getUploads().get(position);
            if (viewHolder.thumbnail != null)
                viewHolder.thumbnail.setImageBitmap(bmPreview);
            if (viewHolder.title != null)
                viewHolder.title.setText(video.getTitle());
            if (viewHolder.status != null)
                viewHolder.status.setText(UploadStatusMessage.RETRYING.rawValue());

            if (viewHolder.swipeView != null)
                viewHolder.swipeView.setOnTouchListener(
                        new OnDragTouchListener(swipeThreshold));

            if (viewHolder.cancelButton != null)
                viewHolder.cancelButton.setOnClickListener(
                        new CancelUploadClickListener(video));

            // progressBar is used here without a null check, so layout_item_upload_retrying must
            // contain the progress bar id. As elsewhere, 0% is drawn as 1 px.
            int progWidth = (video.getProgress() * itemWidth / 100);
            ViewGroup.LayoutParams layoutParams = viewHolder.progressBar.getLayoutParams();
            layoutParams.width = progWidth == 0 ? 1 : progWidth;
            viewHolder.progressBar.setLayoutParams(layoutParams);

        } else if (holder instanceof FailedViewHolder) {
            FailedViewHolder viewHolder = (FailedViewHolder) holder;
            UploadVideo video = (UploadVideo) uploadsManager.getUploads().get(position);
            if (viewHolder.thumbnail != null)
                viewHolder.thumbnail.setImageBitmap(bmPreview);
            if (viewHolder.title != null)
                viewHolder.title.setText(video.getTitle());

            // Retry is handed to ActionClickListener with action code 5, this adapter and the
            // upload.
            if (viewHolder.retryButton != null)
                viewHolder.retryButton.setOnClickListener(
                        new ActionClickListener(5, this, video));

            if (viewHolder.swipeView != null)
                viewHolder.swipeView.setOnTouchListener(
                        new OnDragTouchListener(swipeThreshold));

            if (viewHolder.cancelButton != null)
                viewHolder.cancelButton.setOnClickListener(
                        new CancelUploadClickListener(video));

            // Same sizing as the retrying row, and layout_item_upload_failed must likewise contain
            // the progress bar id.
            int nWidth = (video.getProgress() * itemWidth / 100);
            View progressBar = viewHolder.progressBar;
            ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
            layoutParams.width = nWidth == 0 ? 1 : nWidth;
            progressBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Compares the status against each UploadStatusType raw value, ignoring case, in a fixed order
     * and returns the first match. An unknown or null status falls back to 0, the uploading row.
     * These numbers must stay in step with onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        /*
         * Here we define the list items view types
         * */
        String statusCode = ((UploadVideo) uploadsManager.getUploads().get(position)).getStatus();
        int type;
        if (UploadStatusType.DONE.rawValue().equalsIgnoreCase(statusCode)) {
            type = 5;
        } else if (UploadStatusType.ERROR.rawValue().equalsIgnoreCase(statusCode)) {
            type = 4;
        } else if (UploadStatusType.ERROR_STORAGE.rawValue().equalsIgnoreCase(statusCode)) {
            type = 7;
        } else if (UploadStatusType.CANCEL_FAILED.rawValue().equalsIgnoreCase(statusCode)) {
            type = 8;
        } else if (UploadStatusType.PROCESSING.rawValue().equalsIgnoreCase(statusCode)) {
            type = 1;
        } else if (UploadStatusType.RETRYING.rawValue().equalsIgnoreCase(statusCode)) {
            type = 6;
        } else if (UploadStatusType.FAILED.rawValue().equalsIgnoreCase(statusCode)) {
            type = 3;
        } else if (UploadStatusType.UPLOADING.rawValue().equalsIgnoreCase(statusCode)) {
            type = 0;
        } else if (UploadStatusType.CANCELLING.rawValue().equalsIgnoreCase(statusCode)) {
            type = 2;
        } else {
            type = 0;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // Reads the live list size on each call; positions passed to the other methods index into
        // this same list.
        return uploadsManager.getUploads().size();
    }

    /**
     * Holds the upload captured at bind time. A tap asks for confirmation before cancelling.
     */
    public class CancelUploadClickListener implements View.OnClickListener {
        public final UploadVideo upload;

        public CancelUploadClickListener(UploadVideo upload) {
            this.upload = upload;
        }

        @Override
        public void onClick(View v) {
            // A null upload makes the tap do nothing.
            if (upload == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(String.format(context.getString(
                    R.string.cancel_post_dialog_message), upload.getRoomName()));
            // The negative button has no listener, so it only closes the dialog.
            builder.setNegativeButton(R.string.cancel, null);
            // The confirm action goes to CancelUploadDialogListener, which receives this listener
            // and through it the captured upload.
            final DialogInterface.OnClickListener positiveButtonListener = new CancelUploadDialogListener(
                    this);
            builder.setPositiveButton(R.string.ok, positiveButtonListener);
            builder.show();
        }
    }

    /**
     * Drags a row's foreground horizontally between 0 and -maxSwipe. On release or cancel it
     * animates the row either fully open or back to closed.
     */
    public class OnDragTouchListener implements View.OnTouchListener {
        public final int maxSwipe;
        /**
         * originX is the view's x when the finger goes down, and downRawX is the finger's screen x
         * at that moment. Every move is measured from these.
         */
        public float originX, downRawX;
        /**
         * Recomputed on each move, so at release it reflects only the direction of the last move
         * relative to the starting point.
         */
        public boolean revealed = false;

        public OnDragTouchListener(int maxSwipe) {
            this.maxSwipe = maxSwipe;
        }

        /**
         * Animates to the given translationX over 200 ms with an ease-in-out curve.
         */
        public static void animateTranslationX(View view, float translationX) {
            view.animate()
                    .translationX(translationX)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(200)
                    .start();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Events the detector handles consume the touch before any drag logic runs, so a tap
            // never moves the row.
            if (gestureDetector.onTouchEvent(event)) {
                v.performClick();
                return true;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // v.getX() includes any current translation, so a row that is already open
                    // starts from its open position.
                    originX = v.getX();
                    downRawX = event.getRawX();
                    break;
                case MotionEvent.ACTION_UP:
                // ACTION_CANCEL takes the same path as a release, so an interrupted drag still
                // settles open or closed.
                case MotionEvent.ACTION_CANCEL:
                    //swipe threshold to reveal cancel button / delete
                    float moveThreshold = event.getRawX() - downRawX;

                    // With maxSwipe 600: if the last move ended left of the start, a gesture
                    // longer than 600 / 3 = 200 px snaps open to -600, and a shorter one closes
                    // the row.
                    if (revealed) {
                        if (Math.abs(moveThreshold) > maxSwipe / 3) {
                            animateTranslationX(v, -maxSwipe);  // Don't revert and keep swipe
                        } else {
                            animateTranslationX(v, 0);  // Revert swipe
                        }
                    } else {
                        // Otherwise a gesture longer than 600 / 6 = 100 px closes the row. A
                        // shorter one snaps open only if the view already sits left of 0, and is
                        // left as it is otherwise.
                        if (Math.abs(moveThreshold) > maxSwipe / 6) {  // Revert
                            animateTranslationX(v, 0);
                        } else { // Reveal / Close swipe
                            if (v.getX() < 0) {
                                animateTranslationX(v, -maxSwipe);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getRawX() - downRawX;
                    // Past maxSwipe / 8 (75 px for 600), the view's ancestors are told not to
                    // intercept, so the list's vertical scrolling cannot take over the drag.
                    if (Math.abs(moveX) > (maxSwipe / 8)) {
                        /*
                         * User has swiped 1/8 of movement so we don't allow any parent intercept
                         * */
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    float translation = originX + moveX;
                    revealed = (translation < originX);

                    // Clamps the position to [-maxSwipe, 0]: with maxSwipe 600, -750 becomes -600
                    // and 40 becomes 0.
                    if (translation >= -maxSwipe && translation < 0) {
                        v.setX(translation);
                    } else if (translation >= 0) {
                        v.setX(0);
                    } else {
                        v.setX(-maxSwipe);
                    }
                    break;
            }
            // Every event is consumed so the row keeps receiving the whole gesture.
            return true;
        }
    }

    /**
     * Returns a new ArrayList of the manager's current elements, so adding to or removing from the
     * result leaves the manager's list unchanged.
     */
    public ArrayList<UploadVideo> getUploads() {
        return new ArrayList<>(uploadsManager.getUploads());
    }

    /**
     * Replaces, in place in the manager's list, every element equal to the given upload. Nothing
     * is added when no element matches, and this method sends no change notification.
     */
    public void updateUpload(UploadVideo uploadVideo) {
        for (int i = 0; i < uploadsManager.getUploads().size(); i++) {
            UploadVideo video = (UploadVideo) uploadsManager.getUploads().get(i);
            if (video.equals(uploadVideo)) {
                uploadsManager.getUploads().set(i, uploadVideo);
            }
        }
    }

    public interface OnVideoReUpload {
    }
}
