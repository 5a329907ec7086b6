/*
 * Turns the positive-button press of the new-group dialog into a network request. It reads and
 * trims the typed name, shows the presenter's view dialog, and then enqueues a group-creation call
 * for the current team; GroupCreationResultHandler passes the outcome back to the presenter.
 */
package com.galvano.spoch.screens.fragment.editmember;

import android.content.DialogInterface;
import android.widget.EditText;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.requests.CreateGroupRequest;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.TeamService;

public final class CreateGroupClickListener implements DialogInterface.OnClickListener {
    public final EditMemberFragment fragment;
    public final EditText nameInput;

    public CreateGroupClickListener(EditMemberFragment fragment, EditText nameInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditMemberPresenter presenter = fragment.presenter;
        // Trimming means a typed name of "  Team A " is sent as "Team A".
        String name = this.nameInput.getText().toString().trim();
        presenter.view.openDialog();
        String teamId = LegacyUserSession.getCurrentTeamId();
        TeamService.getInstance();
        // The path is built from the team id, so team "42" posts to "v1/teams/42/groups"; the
        // second CreateGroupRequest argument is fixed at 0.
        CommonNetworkService.enqueue(ServiceGenerator.getApiResource().createGroup("v1/teams/" + teamId + "/groups", new CreateGroupRequest(name, 0)), new GroupCreationResultHandler(presenter));
    }
}
