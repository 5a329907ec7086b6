/*
 * Result handler for a network request that yields a User. onNext stores the user, and onSuccess
 * then decides whether the team-creation screen opens or a dialog explains why it cannot. onNext
 * must run before onSuccess, because onSuccess reads the stored user. When the presenter's view is
 * null or inactive, both onSuccess and onError leave the view alone. Otherwise they first dismiss
 * the progress dialog.
 */
package com.galvano.spoch.screens.fragment.teamselection;

import android.text.Html;
import android.text.Spanned;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.models.members.User;

class TeamSelectionPresenter$2 implements NetworkResultHandler<Void, User, RetrofitException>{

    public final TeamSelectionPresenter presenter;
    public User user;

    public TeamSelectionPresenter$2(TeamSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Void onSuccess() {
        if(presenter.view == null || !presenter.view.isActive()) {
            return null;
        }

        presenter.view.stopDialog();

        boolean showCreateTeamScreen = false;
        String dialogMessage = null;
        Spanned htmlMessage = null;

        // A limit of zero or less means the user may create no teams, so the dialog also carries a
        // subscribe link built as HTML. For example, a limit of 0 takes this branch whatever
        // ownedTeams is.
        if(user.getMaxTeamsAllowed() <= 0) {
            dialogMessage = presenter.view.getString(R.string.msg_subscribe_create_teams_reason);
            htmlMessage = Html.fromHtml("<a href='https://products.example/teams/trial/'>" + presenter.view.getString(R.string.text_subscribe_now) + "</a>");
        } else if(user.getOwnedTeams() >= user.getMaxTeamsAllowed()) {
            dialogMessage = presenter.view.getString(R.string.msg_team_create_limit_reached);
        } else {
            showCreateTeamScreen = true;
        }

        if (showCreateTeamScreen) {
            presenter.view.openCreateTeam();
        } else {
            presenter.view.showDialog(htmlMessage, dialogMessage);
        }
        return null;
    }

    @Override
    public final Void onError(RetrofitException error) {
        if(presenter.view != null && presenter.view.isActive()) {
            presenter.view.stopDialog();
        }
        return null;
    }

    @Override
    public final Void onNext(User user) {
        // Kept in a field because onSuccess takes no arguments and needs the user delivered here.
        this.user = user;
        return null;
    }
}
