/*
 * Handles the comment dialog of a video edit screen for one VideoEditFragment: it refreshes pause
 * markers, the frame and the annotation list after edits, restores the editor when the dialog
 * closes, and posts the typed comment with the current annotations to the thread. Posting shares
 * the presenter's saveInProgress flag with other uploads, so a second upload cannot start until a
 * result handler clears it. Both handlers clear the flag and close the progress dialog that was
 * opened before the request.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import android.view.View;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.applications.singletons.VideoFrameImageManager;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.models.requests.PostVideoCommentRequest;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.AnnotationRequest;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationDialog;
import com.galvano.spoch.utils.videos.PauseTime;
import com.galvano.spoch.utils.videos.callback.OnOkSave;
import com.galvano.spoch.utils.videos.callback.TagsOnCurrentFrameUpdater;
import com.galvano.spoch.views.widgets.ListAnnotationsController;

import java.util.ArrayList;
import java.util.List;

public final class CommentDialogCallback implements OnOkSave, BaseEditAnnotationDialog.CloseListener, TagsOnCurrentFrameUpdater {
    public final VideoEditFragment fragment;

    public CommentDialogCallback(VideoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateAnnotationTimes(boolean refreshTag, boolean saveNowTime) {
        VideoEditFragment videoEditFragment = fragment;
        List<Annotation> annotations = videoEditFragment.presenter.getAnnotations().getItems();
        // Pause markers are rebuilt from the full current annotation list, then the frame at the
        // playback position is redrawn so it matches that list.
        videoEditFragment.controllerView.setPauseTime(new PauseTime(videoEditFragment.timeDigitizer, annotations));
        videoEditFragment.refreshFrameAt(videoEditFragment.getPlaybackSeconds());
        // The list controller is reloaded only when saveNowTime is true, and refreshTag is passed
        // on to its filtering step.
        if (saveNowTime) {
            ListAnnotationsController baseListAnnotationsController = videoEditFragment.annotationsController;
            baseListAnnotationsController.setData(videoEditFragment.presenter.getAnnotations());
            baseListAnnotationsController.loadFilteredData(refreshTag);
        }
    }

    @Override
    public void onDismiss() {
        VideoEditFragment videoEditFragment = fragment;
        videoEditFragment.shapeEditor.setVisibility(View.VISIBLE);
        // Drops the frame image held on the app-wide singleton and resets dialogState to 0 after
        // the shape editor is shown again.
        VideoFrameImageManager.getInstance().frameImage = null;
        videoEditFragment.dialogState.set(0);
    }

    @Override
    public void postComment(String content) {

        VideoEditPresenter presenter = (VideoEditPresenter) this.fragment.presenter;
        // A second tap while an upload is running returns here without sending anything.
        if (presenter.saveInProgress.get()) {
            return;
        }
        presenter.saveInProgress.set(true);
        if (presenter.view != null) {
            presenter.view.openDialog();
        }

        final PostVideoCommentRequest request = new PostVideoCommentRequest();
        request.body = content;
        request.viewInfo = presenter.params.viewInfo.getViewInfoRequest();
        request.annotations = new ArrayList<>();

        // Each loaded annotation is converted to its request form and sent with the comment; with
        // none loaded the list stays empty rather than null.
        if (presenter.params.annotations != null && presenter.params.annotations.getItems() != null) {
            for (Annotation annotation : presenter.params.annotations.getItems()) {
                AnnotationRequest annotationRequest = annotation.getAnnotationRequest();
                request.annotations.add(annotationRequest);
            }
        }

        // The path embeds the thread id, so thread 42 posts to v1/threads/42/comments.
        CommonNetworkService.execute(ServiceGenerator.getApiResource().postThreadComment("v1/threads/" + presenter.params.threadId + "/comments", request), new NetworkResultHandler<Void, Comment, RetrofitException>() {

            // Holds the comment received in onNext so onSuccess can show it; it stays null if
            // onNext never ran.
            private Comment comment;

            @Override
            public Object onSuccess() {
                presenter.saveInProgress.set(false);
                // The stored draft is deleted only after the server accepts the comment; closing
                // the dialog and showing the comment are skipped if the view is gone or inactive.
                presenter.getThreadDraft().deleteFromStorage();
                if (presenter.view != null && presenter.view.isActive()) {
                    presenter.view.closeDialog();
                    ((VideoEditContract.View) presenter.view).showComment(comment);
                }
                return null;
            }

            @Override
            public Object onError(RetrofitException e) {
                // On failure the draft is kept and only the progress dialog is closed.
                presenter.saveInProgress.set(false);
                if (presenter.view != null) {
                    presenter.view.closeDialog();
                }
                return null;
            }

            @Override
            public Object onNext(Comment comment) {
                this.comment = comment;
                return null;
            }
        });
    }

}
