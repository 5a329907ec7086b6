/*
 * Handles a dialog click by deleting the presenter's room through the generic entity-delete
 * endpoint.
 */
package com.galvano.spoch.screens.fragment.room;

import android.content.DialogInterface;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.TeamService;

/**
 * On any button of the dialog, sends a delete request for the presenter's room. RoomDeletionResultHandler
 * reports the outcome.
 */
public final class RoomLeaveDialogListener implements DialogInterface.OnClickListener {

    public final RoomFragment fragment;

    public RoomLeaveDialogListener(RoomFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        RoomPresenter presenter = fragment.presenter;
        presenter.view.showContent();
        // The path has the form v1/teams/<teamId>/rooms/<roomId>. The team comes from the team
        // manager's current team, and the room id comes from the presenter, so start() must
        // already have set it.
        String teamId = LegacyUserSession.Companion.getTeamManager().getCurrentTeam().getId();
        TeamService.getInstance();
        RoomDeletionResultHandler handler = new RoomDeletionResultHandler(presenter);
        CommonNetworkService.subscribe(ServiceGenerator.getApiResource()
                .deleteEntity("v1/teams/" + teamId + "/rooms/" + presenter.roomId), handler);
    }
}
