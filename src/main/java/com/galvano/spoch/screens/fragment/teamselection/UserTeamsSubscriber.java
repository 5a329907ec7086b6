/*
 * Single subscriber that receives the user's team list for the presenter. A Success result stores
 * the collection on the presenter even when no view is active. Any other result, or a thrown
 * error, shows an error message instead. View calls happen only while the presenter's view is
 * non-null and active, and every path ends by decrementing TeamSelectIdlingResource once.
 */
package com.galvano.spoch.screens.fragment.teamselection;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.utils.test.TeamSelectIdlingResource;

import rx.SingleSubscriber;

class UserTeamsSubscriber extends SingleSubscriber<GalvanoResult<UserTeamResourceCollection>> {

    public final TeamSelectionPresenter presenter;

    public UserTeamsSubscriber(TeamSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(GalvanoResult<UserTeamResourceCollection> result) {
        if (result instanceof GalvanoResult.Success) {

            UserTeamResourceCollection userTeams = (UserTeamResourceCollection) ((GalvanoResult.Success) result).getData();
            // Stored before the view check, so the presenter keeps the collection even when its
            // view is gone or inactive.
            presenter.userTeamResources = userTeams;

            if (presenter.view != null && presenter.view.isActive()) {
                presenter.view.stopDialog();
                presenter.view.showTeams(presenter.userTeamResources);
            }

            TeamSelectIdlingResource.decrement();

        } else {
            // Fallback text for a result that is neither Success nor Error. An Error result
            // replaces it with its own message.
            String errorMessage = SpochApplication.getInstance().getString(R.string.text_something_went_wrong);
            if (result instanceof GalvanoResult.Error) {
                errorMessage = ((GalvanoResult.Error) result).getMessage();
            }

            if (presenter.view != null && presenter.view.isActive()) {
                presenter.view.stopDialog();
                presenter.view.showError3(errorMessage);
            }
            TeamSelectIdlingResource.decrement();
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (presenter.view != null && presenter.view.isActive()) {
            presenter.view.stopDialog();
            presenter.view.showError3(error.getMessage());
        }
        TeamSelectIdlingResource.decrement();
    }
}
