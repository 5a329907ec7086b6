/*
 * Two-stage callback for a frame bitmap on the add-comment screen, where mode selects the stage.
 * Mode 0 passes the bitmap to the view model's video util for processImageForDrawing and hands
 * over a new mode-1 callback to receive the result. Any other mode stores the bitmap it receives
 * in the VideoFrameImageManager singleton. It then posts a runnable to the fragment's view
 * carrying the fragment and editor params.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add;

import android.graphics.Bitmap;
import android.view.View;

import com.galvano.spoch.applications.singletons.VideoFrameImageManager;
import com.galvano.spoch.models.customs.VideoEditorParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapCallback implements Function1 {
    public final int mode;
    public final AddVideoCommentFragment fragment;
    public final VideoEditorParams params;

    public BitmapCallback(AddVideoCommentFragment fragment, VideoEditorParams params, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.params = params;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int mode = this.mode;
        VideoEditorParams videoEditorParams = this.params;
        AddVideoCommentFragment addVideoCommentFragment = this.fragment;
        Bitmap bitmap = (Bitmap) value;
        switch (mode) {
            case 0:
                AddVideoCommentFragment.Companion companion = AddVideoCommentFragment.Companion;
                // getClass throws NullPointerException on a null argument, so a null bitmap stops
                // the callback here.
                bitmap.getClass();
                AddVideoCommentViewModel viewModel = addVideoCommentFragment.getViewModel();
                // The second stage keeps the same fragment and params, so the processed bitmap
                // comes back to the screen that asked for it.
                BitmapCallback bitmapCallback = new BitmapCallback(addVideoCommentFragment, videoEditorParams, 1);
                viewModel.getVideoUtil().processImageForDrawing(bitmap, bitmapCallback);
                return Unit.INSTANCE;
            default:
                AddVideoCommentFragment.Companion companion2 = AddVideoCommentFragment.Companion;
                bitmap.getClass();
                VideoFrameImageManager.getInstance().frameImage = bitmap;
                View view = addVideoCommentFragment.getView();
                // When the fragment has no view at this moment, the bitmap is still stored in the
                // singleton but no runnable is posted.
                if (view != null) {
                    view.post(new androidx.activity.ActivityTaskRunnable(21, addVideoCommentFragment, videoEditorParams));
                }
                return Unit.INSTANCE;
        }
    }
}
