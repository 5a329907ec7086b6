/*
 * List-controller delegate that links the annotation list to the preview fragment. It reads the
 * current time id and the playback state from the fragment's controller and player, snaps seeks to
 * frames, and opens the video editor in annotation-reply mode when a creator tag is tapped.
 * Several callbacks are empty, and canSeek returns false.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import android.content.Intent;

import com.galvano.spoch.models.adapter.AnnotationAdapterItem;
import com.galvano.spoch.models.adapter.CreatorWrapper;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivity;
import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.views.widgets.ListAnnotationsController;

import java.util.List;

class VideoPreviewListDelegate implements ListAnnotationsController.ListAnnotationsControllerDelegate {
    public final VideoPreviewFragment fragment;

    public VideoPreviewListDelegate(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListInteractionStart() {

    }

    @Override
    public int getCurrentTime() {
        return fragment.controllerView.getCurrentTimeId();
    }

    @Override
    public void seekToTime(double d, boolean z) {
        // When the flag is true, playback pauses before the seek.
        if (z) {
            fragment.pausePlayback();
        }
        // The time goes to a frame and back to milliseconds, so the seek lands on a frame start.
        // The same frame is stored as the previous time id that updateAnnotationsPosition compares
        // against.
        int frame = fragment.timeDigitizer.toFrame(d);
        final long framePosition = fragment.timeDigitizer.frameToMillis(frame);
        CustomVideoControllerView.MediaPlayerControl control = fragment.controllerView.mediaPlayerControl;
        if (control != null) {
            control.seekTo(framePosition, true);
        }
        fragment.controllerView.setPreviousTimeId(frame);
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public void showAnnotation(CanvasAnnotation canvasAnnotation) {

    }

    @Override
    public void setPlayerControlsEnabled(boolean z) {

    }

    @Override
    public ListAnnotationsController.OnListHeightChangeEvent getHeightChangeListener() {
        return fragment.listHeightListener;
    }

    @Override
    public ListAnnotationsController.OnTouchEvent getTouchListener() {
        return fragment.annotationTouchListener;
    }

    @Override
    public void onCreatorTagTapped(CreatorWrapper creatorWrapper, int i) {

        CustomVideoControllerView controllerView = fragment.controllerView;
        if (controllerView != null) {
            controllerView.hideAutoPlayProgress();
        }
        // The flag is true only while the launch data is built; it goes into the arguments as
        // ARG_IS_FROM_VIDEO_PREVIEW_FRAGMENT and is cleared right after.
        fragment.isReplyingToAnnotation = true;
        // Open the video editor to reply to the annotation
        if (fragment.getActivity() != null) {
            fragment.lastPosition = fragment.videosView.getCurrentPosition(); // current playback pos
            Intent intent = new Intent(fragment.getContext(), VideoEditorActivity.class);
            intent.putExtra("ARG_IS_THREAD_EDIT_MODE", false);
            intent.putExtra("ARG_IS_THREAD_ANNOTATION_REPLY_MODE", true);

            // The fragment's own arguments are changed in place and then copied into the intent,
            // so StartPosition (set to i), the creator wrapper and the orientation stay in them
            // afterwards.
            fragment.getArguments().putLong("StartPosition", i);
            fragment.getArguments().putSerializable("creator_wrapper", creatorWrapper);
            fragment.getArguments().putBoolean("ARG_IS_FROM_VIDEO_PREVIEW_FRAGMENT", fragment.isReplyingToAnnotation);
            fragment.getArguments().putInt("ARG_CURRENT_REQUESTED_ORIENTATION", fragment.requireActivity().getRequestedOrientation());
            intent.putExtras(fragment.getArguments());
            // The result returns to the launcher registered in the fragment's onCreate, which
            // reads the edited and pause-timer flags and rebuilds the annotations database.
            fragment.activityResultLauncher.launch(intent);
        }
        fragment.isReplyingToAnnotation = false;
    }

    @Override
    public void onTaggedUsersChanged(List list) {

    }

    @Override
    public boolean isPlaybackActive() {
        CustomDualVideosView videosView = fragment.videosView;
        if (videosView != null) {
            // False when there is no videos view.
            return videosView.isPlayerReady();
        }
        return false;
    }

    @Override
    public void onListRowSelected(int i) {

    }

    @Override
    public boolean isDrawEnabled() {
        // List drawing follows the controller's autoplay flag.
        return fragment.controllerView.autoplayEnabled;
    }

    @Override
    public void onItemFilterToggled(AnnotationAdapterItem item, int i, boolean z) {

    }
}
