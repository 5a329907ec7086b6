/*
 * Contract between the playlist picker screen and its presenter. The View side lists the calls the
 * presenter makes on the screen, such as showing playlists, toggling the loading row and reporting
 * the chosen thread. Presenter adds nothing to BasePresenter.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.models.threads.Thread;

import java.util.List;

public class SelectThreadPlaylistContract {
    public interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void setHasMore(boolean hasMore);

        void onThreadChosen(Thread thread);

        void showPlaylists(List<Thread> teams);

        SelectedTeamManager getSelectedTeamManager();
        void setMessageVisibility(int visible);
    }

    public interface Presenter extends BasePresenter {
    }
}
