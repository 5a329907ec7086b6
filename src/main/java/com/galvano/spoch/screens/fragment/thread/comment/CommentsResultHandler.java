/*
 * Handles results from screens launched by the comments fragment, plus a Boolean stream for the
 * adapter. For activity results, position picks the branch. Position 0 handles result codes 403
 * and 404 by removing the comment whose id came back under "COMMENT_ID" from the presenter's list.
 * Any other position handles result code -1 by refreshing comments, posting a
 * ThreadCommentAddedEvent and logging analytics. accept writes the incoming Boolean into the
 * adapter's hide flag and redraws every row. All branches act on the shared presenter and adapter
 * reached through the fragment.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.models.eventbus.ThreadCommentAddedEvent;
import com.galvano.spoch.networks.services.ServiceResultMapper;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public final class CommentsResultHandler implements ActivityResultCallback,
        Consumer, ThreadCommentsAdapter.OnNeedLoadMoreCommentsListener {

    /**
     * 0 selects the removal branch of onActivityResult; any other value selects the refresh
     * branch.
     */
    public final int position;
    public final ThreadCommentsFragment fragment;

    public CommentsResultHandler(ThreadCommentsFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (position) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                // Only codes 403 and 404 lead to removal; other codes, and results without a
                // "COMMENT_ID" extra, leave the list as it is.
                if (activityResult != null
                        && (activityResult.getResultCode() == 403
                        || activityResult.getResultCode() == 404)) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String commentId = data.getStringExtra("COMMENT_ID");
                        if (commentId != null) {
                            ThreadCommentsPresenter presenter = fragment.presenter;

                            // Skips the whole update when the view is gone or inactive, so no list
                            // change is made without a matching redraw.
                            if (presenter.view != null && presenter.view.isActive()) {
                                Comment comment = null;
                                // Linear search by id where the first match wins, so with
                                // duplicate ids only the earliest entry is removed.
                                for (Comment c : presenter.comments.getItems()) {
                                    if (c.getCommentId().equals(commentId)) {
                                        comment = c;
                                        break;
                                    }
                                }
                                if (comment != null) {
                                    if (presenter.comments.getItems().remove(comment)) {
                                        boolean empty = presenter.comments.getItems().isEmpty();
                                        // A list emptied by this removal is redrawn whole through
                                        // showComments; otherwise only the one row is removed from
                                        // the view by id.
                                        if (empty) {
                                            presenter.view.showComments(presenter.comments);
                                        } else {
                                            presenter.view.removeComment(comment.getCommentId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                ActivityResult activityResult2 = (ActivityResult) result;
                // A result is acted on only when it carries data. With data, a code of -1
                // (Activity.RESULT_OK) triggers the refresh, and any other code does nothing.
                if (activityResult2.getData() != null) {
                    final int status = activityResult2.getResultCode();
                    switch (status) {
                        case -1:
                            if (fragment.presenter != null) {
                                // The progress dialog is shown before the request starts.
                                // refreshComments calls the mapper's onSwipeRefresh when the
                                // request ends, on success or error. Passing true makes it scroll
                                // to the top when new comments arrive.
                                fragment.showProgressDialog();
                                fragment.presenter.refreshComments(
                                        new ServiceResultMapper(27), true
                                );
                                // The event and the analytics entry go out as soon as the refresh
                                // is started, not when it completes.
                                EventBus.getDefault().post(new ThreadCommentAddedEvent("thread_content_type"));
                                fragment.analyticsLogger.logEvent(AnalyticsEventType.VideoCommentAdded);
                            }
                            break;
                        default:
                    }
                }
        }
    }

    @Override
    public void accept(Object result) {
        // The emitted value must be a Boolean. It replaces the adapter's flag, and every row is
        // rebound because any row may change visibility.
        Boolean hideHidden = (Boolean) result;
        com.galvano.spoch.screens.fragment.thread.comment.ThreadCommentsAdapter adapter = this.fragment.adapter;
        adapter.hideHiddenAuthors = hideHidden;
        adapter.notifyDataSetChanged();
    }
}
