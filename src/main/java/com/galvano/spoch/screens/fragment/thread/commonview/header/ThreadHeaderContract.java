/*
 * Defines the contract between the thread header screen and its presenter. The View receives
 * viewer, drawing and tagging counts, the download state, a thread to show and error messages. It
 * also supplies the use case, session and download manager. Presenter declares no methods.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.domain.thread.ThreadUseCase;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;

public class ThreadHeaderContract {

    public interface View extends BaseView<Presenter> {

        void setViewers(int value);

        void setDrawingUsers(int value);

        void setTaggingUsers(int value);

        void setDownloadingLabel(boolean downloading);

        ThreadUseCase getThreadUseCase();

        UserSession getUserSession();

        void showContent();

        void refreshContent();

        void showThread(com.galvano.spoch.models.threads.Thread thread);

        SpochDownloadManager getDownloadManager();

        void finishScreen();

        /**
         * Takes a string resource id, as ThreadReloadSubscriber passes
         * R.string.message_threads_list_error.
         */
        void showError(int message);
    }

    public interface Presenter {
    }

}
