/*
 * Groups the thread screen's MVP interfaces. View lists what a presenter can ask of the screen:
 * progress, empty, error and content states, binding or opening a thread, option and share
 * dialogs, header attachment, deletion results, and lookups for context, session and team.
 * Presenter declares no methods.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import android.content.Context;

import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.screens.fragment.thread.commonview.header.ThreadHeaderFragment;

public class ThreadContract {

    public interface View {




        void showProgress();

        void hideProgress();

        void showEmptyState();

        void hideEmptyState();

        void showError(int messageResId);

        void setOptionsMenuVisible(boolean visible);

        void bindThread(com.galvano.spoch.models.threads.Thread thread);

        void openThread(com.galvano.spoch.models.threads.Thread thread);

        void finishScreen();

        void showContent();

        void showOptionDialog(OptionDialog option);

        void dismissOptionDialog();

        /**
         * Receives the share URL together with the thread and a watermark string to show in the
         * share dialog.
         */
        void showShareDialog(String shareUrl, com.galvano.spoch.models.threads.Thread thread, String watermark);

        void hideLoading();

        void showOverlay();

        void hideContent();

        void showMessage2(String message);

        void hideShareDialog();

        void showRetryButton();

        Context getContext();

        UserSession getUserSession();

        SelectedTeamManager getTeamManager();

        /**
         * Hands the view a ThreadHeaderFragment to place in its layout.
         */
        void attachHeader(ThreadHeaderFragment fragment);

        void onDeleteSuccess();

        void refreshView();

        void hideOptions();

        /**
         * Lets a caller check isActive before acting on the view.
         */
        boolean isActive();

        void notifyDataChanged();

    }

    /**
     * Declares no methods, so any class can implement it.
     */
    public interface Presenter {

    }

}
