/*
 * Declares the two sides of the team-selection screen: the view shows teams, a progress dialog and
 * errors and hands the presenter its repository, while the presenter adds nothing beyond the base
 * lifecycle.
 */
package com.galvano.spoch.screens.fragment.thread.sharing.teamselection;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;

public class ReceivingShareTeamSelectionContract {

    public interface View extends BaseView<Presenter> {
        void showTeams(UserTeamResourceCollection teams);

        void presentDialog();

        void stopDialog();

        void showErrorMessage(String errorMessage);

        void showError(int error);

        UserTeamRepository getUserTeamRepository();
    }

    public interface Presenter extends BasePresenter {}
}
