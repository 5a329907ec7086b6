/*
 * Loads annotations and, for video, editor parameters from the view's argument bundle, then drives
 * the dialog through its loading state. In video mode, start marks loading and configures the dual
 * video view with a delegation. The first-ready callback calls save, and the playback-started
 * callback cancels any timer, ends loading and redraws shapes. Image mode applies the annotations
 * at once. stop clears the view reference, and the timer's finish callback checks for that.
 */
package com.galvano.spoch.screens.dialog.editannotation.baseeditannotation;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.galvano.spoch.models.customs.VideoEditorParams;
import com.galvano.spoch.models.customs.VideoParams;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.utils.videos.CustomDualVideosListener;
import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.utils.videos.VideoObserver;

public class BaseEditAnnotationPresenter implements BaseEditAnnotationContract.Presenter, ImageBaseContract.Presenter, VideoBaseContract.Presenter {
    /**
     * Never reassigned; start only replaces its items from the bundle.
     */
    public final Annotations annotations = new Annotations();
    /**
     * Milliseconds to seek to once the first video is ready; stays 0 when the bundle lacks the
     * key.
     */
    public long currentPosition = 0;
    public VideoEditorParams editorParams;
    public BaseEditAnnotationContract.View view;
    /**
     * Set by startTimer; cleared when playback starts or when a new timer replaces it.
     */
    public CountDownTimer timer;

    public BaseEditAnnotationPresenter(BaseEditAnnotationContract.View v) {
        this.view = v;
    }

    @Override
    public void stop() {
        // Called from the dialog's onDestroy; the timer's finish callback checks for this null.
        this.view = null;
    }

    @Override
    public void start() {
        switch (this.view.getResourceType()) {
            case RESOURCE_TYPE_VIDEO:
                // Marks loading before setup, so the progress dialog appears at the onStart that
                // follows onViewCreated.
                this.view.openDialog();

                final Bundle bundle = this.view.getBundle();
                if (bundle != null) {
                    Annotations a = (Annotations) bundle.getSerializable("EXTRA_LIST_ANNOTATIONS");
                    if (a != null) {
                        this.annotations.setItems(a.getItems());
                    }

                    this.editorParams = bundle.getParcelable("EXTRA_VIDEO_PARAMS");
                    this.currentPosition = bundle.getLong("EXTRA_CURRENT_POS", 0);
                }

                final BaseEditAnnotationDialog dialog = (BaseEditAnnotationDialog) this.view;

                final VideoParams videoParams = this.editorParams;

                if (dialog.videosView != null) {
                    dialog.videosView.setupVideos(videoParams.getDualVideoParams());
                    dialog.videosView.setPlaybackSpeed(1.0d);
                }

                if(dialog.videosView != null) {
                    dialog.videosView.setVideosViewDelegation(new CustomDualVideosView.VideosViewDelegation() {
                        @Override
                        public final OnCompletionListener getCompletionListener() {
                            return null;
                        }

                        @Override
                        public final OnErrorListener getErrorListener() {
                            return null;
                        }

                        @Override
                        public final void onFirstReady() {
                            dialog.presenter.save();
                        }

                        @Override
                        public final void onPlaybackStarted() {
                            // Reads through the dialog's presenter field, which refers to this
                            // presenter because the dialog created it.
                            BaseEditAnnotationPresenter p = dialog.presenter;

                            if (p.timer != null) {
                                p.timer.cancel();
                                p.timer = null;
                            }
                            // Ends the loading state begun in start and redraws shapes at the new
                            // playback time.
                            p.view.closeDialog();
                            p.view.refreshShapes();
                        }

                        @Override
                        public final VideoObserver.VideoListener getVideoListener() {
                            return null;
                        }
                    });

                    dialog.videosView.setupPreparedListeners();
                    // Reset before attaching the seek listener, which is shared by the primary
                    // player and, in dual mode, the secondary player.
                    dialog.videosView.seekCounter.set(0);
                    CustomDualVideosListener seekListener = new CustomDualVideosListener(dialog.videosView, 4);

                    dialog.videosView.primaryVideo.setOnSeekCompletionListener(seekListener);
                    if (dialog.videosView.dualMode) {
                        (dialog.videosView.secondaryVideo).setOnSeekCompletionListener(seekListener);
                    }
                }
                break;
            case RESOURCE_TYPE_IMAGE:
                final Bundle args = this.view.getBundle();
                if (args != null) {
                    // Image mode reads only annotations from the bundle; video params and position
                    // are ignored.
                    Annotations a = (Annotations) args.getSerializable("EXTRA_LIST_ANNOTATIONS");
                    if (a != null) {
                        this.annotations.setItems(a.getItems());
                    }
                }

                final BaseEditAnnotationDialog d = (BaseEditAnnotationDialog) this.view;
                final ImageView imageView = d.frameImageView;


                this.view.setAnnotations(this.annotations);
                ((BaseEditAnnotationDialog) this.view).onImageReady();
                break;
            default:
        }
    }

    public void save() {
        // Applies the annotations. closeDialog then hides any progress, and openDialog marks
        // loading again before the seek, so the state stays loading until playback start calls
        // closeDialog.
        view.setAnnotations(annotations);
        view.closeDialog();
        view.openDialog();
        ((BaseEditAnnotationDialog) view).seekTo(currentPosition);
    }

    /**
     * Replaces any running timer, so at most one countdown is pending.
     */
    public final void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Three seconds in total with one-second ticks. Only the finish acts, closing the loading
        // state if the view is still set and active.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public final void onTick(long millisUntilFinished) {
            }

            @Override
            public final void onFinish() {
                if (view != null && view.isActive()) {
                    view.closeDialog();
                }
            }
        }.start();
    }
}
