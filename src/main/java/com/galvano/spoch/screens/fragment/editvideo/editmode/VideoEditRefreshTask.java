/*
 * Redraws the shape editor's annotations in two steps chosen by index: step 0 only reposts step 1
 * onto the shape editor's message queue, and step 1 loads the presenter's annotations into the
 * editor and shows the ones at the controller's current time.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoView;

public final class VideoEditRefreshTask implements Runnable {
    public final int index;
    public final VideoEditFragment fragment;

    public VideoEditRefreshTask(VideoEditFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Step 0 defers to the shape editor's queue; any other step redraws the annotations at the current time.
    @Override
    public final void run() {
        switch (index) {
            case 0: {
                VideoEditFragment videoEditFragment = fragment;
                videoEditFragment.shapeEditor.post(new VideoEditRefreshTask(videoEditFragment, 1));
                break;
            }
            default: {
                BaseVideoView videoFragment = fragment;
                // The time comes from the controller's current time id converted through
                // timeDigitizer, not from the playback position.
                double time = videoFragment.timeDigitizer.toSeconds(videoFragment.controllerView.getCurrentTimeId());
                videoFragment.shapeEditor.setAnnotations(videoFragment.presenter.getAnnotations());
                videoFragment.shapeEditor.showAnnotationsAt(time);
                break;
            }
        }
    }
}
