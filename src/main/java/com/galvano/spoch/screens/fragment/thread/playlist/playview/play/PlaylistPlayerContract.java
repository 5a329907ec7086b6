/*
 * Groups the view and presenter interfaces for the playlist player screen. The view supplies team
 * member data, the selected team manager and the launch Bundle, and takes display calls for a
 * thread, filtered annotations, errors and finishing. The presenter adds nothing beyond
 * BasePresenter.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;

public class PlaylistPlayerContract {

    public interface View extends BaseView<Presenter> {

        TeamMemberDataSource getTeamMemberDataSource();

        SelectedTeamManager getSelectedTeamManager();

        Bundle getBundle();

        void showThread(com.galvano.spoch.models.threads.Thread thread, String userName);
        void playThread(com.galvano.spoch.models.threads.Thread thread, String userName);
        void hideControls();
        void showContent();
        void finishScreen();

        void showError(int errorCode);

        /**
         * Besides the thread and user name, passes a second thread holding the filtered annotation
         * along with the adapter's filter condition to apply.
         */
        void showThreadFiltered(com.galvano.spoch.models.threads.Thread thread, String userName, com.galvano.spoch.models.threads.Thread filteredAnnotation, AnnotationListViewAdapter.FilterCondition filterCondition);

    }

    public interface Presenter extends BasePresenter {
    }
}
