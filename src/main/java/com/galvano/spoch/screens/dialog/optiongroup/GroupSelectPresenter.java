/*
 * Holds the group dialog's shared state: its view, all groups, the selected groups and the member.
 * The dialog fills these fields and the result handlers read and change them.
 */
package com.galvano.spoch.screens.dialog.optiongroup;

import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;

import java.util.List;

public class GroupSelectPresenter implements GroupSelectContract.Presenter {

    public GroupSelectContract.View view;

    public List groups;

    public List selectedGroups;

    public TeamMemberResource currentMember;

    public GroupSelectPresenter(GroupSelectContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The view starts its own loading; nothing to do here.
    }

    @Override
    public void stop() {
        // The result handlers check for this null before touching the UI.
        view = null;
    }
}
