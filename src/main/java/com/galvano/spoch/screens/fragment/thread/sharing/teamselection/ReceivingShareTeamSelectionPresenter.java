/*
 * Loads the user's teams from the repository the view supplies, drops each team without upload
 * permission and hands the rest to the view, with a progress dialog around the load. Every view
 * call is guarded by a null and isActive check, so results that arrive after stop, or while the
 * view is inactive, are discarded. The filtered collection is also kept in teams.
 */
package com.galvano.spoch.screens.fragment.thread.sharing.teamselection;

import com.galvano.spoch.R;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.utils.ReactiveInteropUtil;
import com.galvano.spoch.utils.permissions.TeamPermissions;

import java.util.Iterator;

import rx.SingleSubscriber;

public class ReceivingShareTeamSelectionPresenter implements ReceivingShareTeamSelectionContract.Presenter{
    public ReceivingShareTeamSelectionContract.View view;
    /**
     * Last filtered collection, replaced on each successful load; null until the first success.
     */
    public UserTeamResourceCollection teams;

    public ReceivingShareTeamSelectionPresenter(ReceivingShareTeamSelectionContract.View view) {
        this.view = view;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
        // After this, callbacks from loads already started skip all view calls.
        this.view = null;
    }

    public final void loadTeams() {
        if (view != null && view.isActive()) {
            view.presentDialog();
        }
        // The subscription is not kept, so a load cannot be cancelled from here; its callbacks
        // rely on the view checks instead.
        ReactiveInteropUtil.toV1Single(view.getUserTeamRepository().getUserTeams()).subscribe(new SingleSubscriber<GalvanoResult<UserTeamResourceCollection>>() {
            @Override
            public void onSuccess(GalvanoResult<UserTeamResourceCollection> result) {
                if (result instanceof GalvanoResult.Success) {
                    UserTeamResourceCollection teamList = ((GalvanoResult.Success<UserTeamResourceCollection>) result).getData();
                    // Keep only the teams the user is allowed to upload to.
                    Iterator<UserTeamResource> it = teamList.getItems().iterator();
                    // Removes through the iterator, editing the returned collection in place: of
                    // three teams where only the middle one cannot upload, two reach the view.
                    while (it.hasNext()) {
                        final TeamPermissions permissions = new TeamPermissions(it.next().getTeam());
                        if (!permissions.getCanUpload()) it.remove();
                    }
                    teams = teamList;

                    if (view != null && view.isActive()) {
                        view.stopDialog();
                        view.showTeams(teams);
                    }
                } else {
                    // Any result other than Success is shown as a connectivity error.
                    if (view != null && view.isActive()) {
                        view.stopDialog();
                        view.showError(R.string.error_message_in_connectivity);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null && view.isActive()) {
                    view.stopDialog();
                    // The throwable's message may be null, and it is passed on unchanged.
                    view.showErrorMessage(error.getMessage());
                }
            }
        });
    }

}
