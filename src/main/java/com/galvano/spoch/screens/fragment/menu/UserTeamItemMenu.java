package com.galvano.spoch.screens.fragment.menu;

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;

/**
 * One team row of the side menu: the team's id and name and the user's role in it.
 */
public final class UserTeamItemMenu {
    public final String teamId;
    public final String teamName;
    public final String role;

    public UserTeamItemMenu(String teamId, String teamName, String role) {
        this.teamId = teamId;
        this.teamName = teamName;
        this.role = role;
    }

    public static UserTeamItemMenu fromResource(UserTeamResource resource) {
        TeamResource team = resource.getTeam();
        return new UserTeamItemMenu(team.getId(), team.getName(), resource.getRole());
    }
}
