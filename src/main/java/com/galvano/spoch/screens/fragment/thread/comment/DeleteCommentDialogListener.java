/*
 * Runs when the delete dialog's button is clicked. It sends a delete request for the chosen
 * comment under the presenter's current thread, then updates the presenter's list from the result.
 * On success the comment is removed and the list redrawn; on error an error message is shown. The
 * presenter is read from the fragment at click time, and the comment is the one captured when the
 * dialog was built.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import android.content.DialogInterface;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.networks.ServiceGenerator;

public final class DeleteCommentDialogListener implements DialogInterface.OnClickListener {

    public final ThreadCommentsFragment fragment;
    public final Comment comment;

    public DeleteCommentDialogListener(ThreadCommentsFragment fragment, Comment comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final ThreadCommentsPresenter presenter = fragment.presenter;

        String threadId = presenter.thread.getId();
        String commentId;
        Comment c = this.comment;

        commentId = c.getCommentId();
        // showContent is called before the request is sent, not after it returns.
        if (presenter.view != null) {
            presenter.view.showContent();
        }

        // Builds the resource path from both ids; for thread "t1" and comment "c9" this gives
        // "v1/threads/t1/comments/c9".
        String uri = "v1/threads/" + threadId + "/comments/" + commentId;

        NetworkResultHandler<Object, Void, RetrofitException> resultHandler = new NetworkResultHandler<Object, Void, RetrofitException>() {
            @Override
            public Object onSuccess() {
                if (presenter.view != null && presenter.view.isActive()) {

                    // Removal uses the captured comment object matched by the list's equality
                    // check. If that comment is already gone, nothing is removed but the view is
                    // still redrawn.
                    presenter.comments.getItems().remove(c);
                    boolean empty = presenter.comments.getItems().isEmpty();
                    // An emptied list goes through showComments; a list that still has items goes
                    // through showMoreComments.
                    if (empty) {
                            presenter.view.showComments(presenter.comments);
                    } else {
                        presenter.view.showMoreComments(presenter.comments);
                    }
                    presenter.view.finishScreen();
                }
                return null;
            }

            @Override
            public Object onError(RetrofitException error) {
                if (presenter.view != null && presenter.view.isActive()) {
                    // finishScreen is called before the error message on failure, and after the
                    // redraw on success.
                    presenter.view.finishScreen();
                    presenter.view.showError(R.string.can_not_delete_this_comment);
                }
                return null;
            }

            @Override
            public Object onNext(Void rawResponse) {
                return null;
            }
        };

        CommonNetworkService.execute(ServiceGenerator.getApiResource().deleteObject(uri), resultHandler);
    }
}
