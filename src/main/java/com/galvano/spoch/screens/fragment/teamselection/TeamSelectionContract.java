/*
 * Defines the view and presenter roles for team selection. Through these View calls the presenter
 * shows or hides progress, reports errors, lists teams, opens team creation and reaches the team
 * repository. Presenter adds nothing beyond BasePresenter.
 */
package com.galvano.spoch.screens.fragment.teamselection;

import android.text.Spanned;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;

public class TeamSelectionContract {
	public interface View extends BaseView<Presenter> {
		void presentDialog();
		void stopDialog();
		void showError3(String message);
		void openCreateTeam();
		void showTeams(UserTeamResourceCollection userTeamResourceCollection);
		UserTeamRepository getUserTeamRepository();
		void showDialog(Spanned spanned, String msg);
		String getString(int id);
	}

	public interface Presenter extends BasePresenter {

	}
}
