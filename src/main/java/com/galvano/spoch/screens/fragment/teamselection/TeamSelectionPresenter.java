package com.galvano.spoch.screens.fragment.teamselection;

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection;

/**
 * Listens to user actions from the UI ({@link TeamSelectionFragment}) and retrieves the data and updates
 * the UI as required.
 */
public class TeamSelectionPresenter implements TeamSelectionContract.Presenter {

    /**
     * Cleared by stop(), so every callback must check for null before using it.
     */
    public TeamSelectionContract.View view;

    /**
     * Keeps the last successful team list, even if the view was gone when it arrived.
     */
    public UserTeamResourceCollection userTeamResources;

    public TeamSelectionPresenter(TeamSelectionContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The view starts its own loading; nothing to do here.
    }

    @Override
    public final void stop() {
        view = null;
    }
}
