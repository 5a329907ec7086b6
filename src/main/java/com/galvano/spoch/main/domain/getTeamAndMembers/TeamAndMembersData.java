/*
 * Bundles a user's team membership record, the team it refers to and that team's member collection
 * into one model object.
 */
package com.galvano.spoch.main.domain.getTeamAndMembers;

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;
import com.galvano.spoch.models.BaseModel;

public class TeamAndMembersData extends BaseModel {
    public final TeamResource teamResource;
    public final UserTeamResource userTeamResource;
    public final TeamMemberResourceCollection teamMemberResourceCollection;

    public TeamAndMembersData(
        UserTeamResource userTeamResource,
        TeamMemberResourceCollection teamMemberResourceCollection
    ) {
        this.userTeamResource = userTeamResource;
        // The team is taken once from userTeamResource.getTeam() at construction rather than
        // passed in. A null userTeamResource throws NullPointerException here.
        this.teamResource = userTeamResource.getTeam();
        this.teamMemberResourceCollection = teamMemberResourceCollection;
    }
}
