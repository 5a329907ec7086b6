/*
 * Handles the network result of posting a new comment. onNext stores the returned comment on the
 * presenter. onSuccess then puts that comment at the top of the presenter's list if it is not
 * already there, redraws, posts a ThreadCommentAddedEvent and finishes the screen. onError
 * finishes the screen and shows an error message. onSuccess depends on onNext having run first.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.models.comment.Comments;
import com.galvano.spoch.models.eventbus.ThreadCommentAddedEvent;

import org.greenrobot.eventbus.EventBus;

class PendingCommentHandler implements NetworkResultHandler<Object, Comment, RetrofitException> {

    public final ThreadCommentsPresenter presenter;

    public PendingCommentHandler(ThreadCommentsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object onError(RetrofitException t) {
        if (presenter.view != null && presenter.view.isActive()) {
            presenter.view.finishScreen();
            presenter.view.showError(R.string.comment_error);
        }
        return null;
    }

    @Override
    public Object onNext(Comment rawResponse) {
        // Stored on the presenter so onSuccess can read it; a null body stores null.
        presenter.pendingComment = rawResponse;
        return null;
    }

    @Override
    public Object onSuccess() {
        if (presenter.view != null && presenter.view.isActive()) {
            Comments rawResponse = presenter.comments;
            // The contains check stops a comment already fetched by a refresh from being added
            // twice. A null list skips the insert, but the event is still posted.
            if (rawResponse != null && !rawResponse.getItems().contains(presenter.pendingComment)) {
                rawResponse.getItems().add(0, presenter.pendingComment);
                int mCount = rawResponse.getItems().size();
                // A count of 1 means the list was empty before the insert, so it is drawn whole.
                if (mCount == 1) {
                    presenter.view.showComments(rawResponse);
                } else {
                    presenter.view.showMoreComments(rawResponse);
                }
            }
            EventBus.getDefault().post(new ThreadCommentAddedEvent("thread_content_type"));
            presenter.view.finishScreen();
        }
        return null;
    }
}
