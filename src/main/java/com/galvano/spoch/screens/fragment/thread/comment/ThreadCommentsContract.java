/*
 * Declares the MVP pair for the comments screen: `View` lists the UI operations the presenter may
 * call, and `Presenter` adds nothing to `BasePresenter`.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.comment.Comments;

public class ThreadCommentsContract {

    public interface View extends BaseView<Presenter> {
        /**
         * Takes a string resource id, not literal text.
         */
        void showError(int stringId);

        /**
         * Controls whether the adapter adds its footer row.
         */
        void setLoadMoreHidden(boolean hidden);

        void showComments(Comments comments);

        void scrollToPosition(int position);

        /**
         * Removes the comment whose id matches `commentId`.
         */
        void removeComment(String commentId);

        Bundle getBundle();

        void showContent();

        void finishScreen();

        void showLoading();

        void showMoreComments(Comments comments);
    }

    public interface Presenter extends BasePresenter {}
}
