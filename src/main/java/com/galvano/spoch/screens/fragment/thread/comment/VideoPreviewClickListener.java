/*
 * Opens the video screen in comment-preview mode when a comment's video preview is tapped. It
 * gathers the thread and room ids from the presenter and the comment id from the captured comment.
 * These go into extras along with source and destination markers and a disabled edit-mode flag.
 * The intent is launched through the fragment's launcherTwo, so the result goes to the callback
 * registered with that launcher.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity;
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoDestination;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.utils.videos.callback.SourceType;

public final class VideoPreviewClickListener implements View.OnClickListener {

    public final ThreadCommentsAdapter adapter;
    public final Comment comment;

    public VideoPreviewClickListener(ThreadCommentsAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens without an item listener, because the fragment and presenter are reached
        // only through it.
        CommentItemListener listener = adapter.itemClickListener;
        if (listener != null) {
            ThreadCommentsFragment fragment = listener.outerFragment;
            ThreadCommentsPresenter presenter = fragment.presenter;

            Bundle b = new Bundle();
            b.putSerializable("thread_id", presenter.thread.getId());
            b.putSerializable("comment_id", comment.getCommentId());
            b.putSerializable("room_id", presenter.roomId);
            b.putSerializable("video_source", SourceType.VIDEO_COMMENT_SOURCE);
            // Edit mode is turned off, so the video screen opens for viewing only.
            b.putBoolean("ARG_HAS_EDIT_MODE", false);
            b.putSerializable("videoDestination", VideoDestination.PREVIEW_COMMENT);

            Intent intent = new Intent((Context) fragment.contextRef.get(), VideoActivity.class);
            // This flag is put directly on the intent, separate from the bundle added next.
            intent.putExtra("ARG_IS_VIDEO_COMMENT", true);
            intent.putExtras(b);

            // Launching through the fragment's launcher sends the finished screen's result back to
            // that launcher's registered callback.
            fragment.launcherTwo.launch(intent);
        }
    }
}
