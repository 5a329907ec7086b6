/*
 * Carries a Team and a Members value together so both travel as one object; both are set in the
 * constructor, and either can be swapped through its setter.
 */
package com.galvano.spoch.models.teams;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.members.Members;

public class TeamAndMembersData extends BaseModel {

    private Team team;
    private Members members;

    public TeamAndMembersData(Team team, Members members) {

        this.team = team;
        this.members = members;
    }

    public Members getMembers() {

        return members;
    }

    public Team getTeam() {

        return this.team;
    }

    public void setMembers(Members members) {

        this.members = members;
    }

    public void setTeam(Team team) {

        this.team = team;
    }
}
