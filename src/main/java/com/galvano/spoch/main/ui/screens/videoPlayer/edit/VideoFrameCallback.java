/*
 * Handles a captured video frame in two stages chosen by id. Stage 0 passes the bitmap to the view
 * model's file utilities for saving, together with a stage-1 callback. Stage 1 stores the bitmap
 * in the VideoFrameImageManager singleton and schedules follow-up work on the fragment's view.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit;

import android.graphics.Bitmap;
import android.view.View;

import com.galvano.spoch.applications.singletons.VideoFrameImageManager;
import com.galvano.spoch.models.customs.VideoEditorParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoFrameCallback implements Function1<Bitmap, Unit> {

    public final int id;
    public final VideoEditFragmentNew fragment;
    public final VideoEditorParams params;

    public VideoFrameCallback(VideoEditFragmentNew videoEditFragmentNew, VideoEditorParams videoEditorParams, int id) {
        this.id = id;
        this.fragment = videoEditFragmentNew;
        this.params = videoEditorParams;
    }

    @Override
    public final Unit invoke(Bitmap bitmap) {
        int id = this.id;
        VideoEditorParams videoEditorParams = this.params;
        VideoEditFragmentNew videoEditFragmentNew = this.fragment;
        // Any id other than 0 takes the second stage.
        switch (id) {
            case 0:
                VideoEditFragmentNew.Companion companion = VideoEditFragmentNew.Companion;
                VideoEditViewModel viewModel = videoEditFragmentNew.getViewModel();
                viewModel.fileUtils.saveBitmap(bitmap, new VideoFrameCallback(videoEditFragmentNew, videoEditorParams, 1));
                return Unit.INSTANCE;
            default:
                VideoEditFragmentNew.Companion companion2 = VideoEditFragmentNew.Companion;
                VideoFrameImageManager.getInstance().frameImage = bitmap;
                View view = videoEditFragmentNew.getView();
                // A null view means the fragment currently has no view; the frame is still stored,
                // but no runnable is posted. Posting defers the runnable to the view's UI thread
                // queue.
                if (view != null) {
                    view.post(new androidx.activity.ActivityTaskRunnable(23, videoEditFragmentNew, videoEditorParams));
                }
                return Unit.INSTANCE;
        }
    }
}
