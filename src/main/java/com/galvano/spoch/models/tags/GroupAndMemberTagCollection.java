/*
 * Bundles a group-tag collection and a list of team members into one Gson-mapped model. The
 * constructor builds its own GroupTagCollections from the given one's items and its own ArrayList
 * of users, so later changes to the caller's user list don't reach this object. A null argument
 * throws NullPointerException.
 */
package com.galvano.spoch.models.tags;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.tags.refactor.GroupTagCollections;

import java.util.ArrayList;
import java.util.List;

public class GroupAndMemberTagCollection extends BaseModel {
    @SerializedName("groupTagCollections")
    private GroupTagCollections groupTagCollections;
    @SerializedName("users")
    private final List<TeamMemberResource> users;

    public GroupAndMemberTagCollection(GroupTagCollections mgroupTagCollections, List<TeamMemberResource> musers){
        groupTagCollections = new GroupTagCollections(mgroupTagCollections.getItems());
        users = new ArrayList<>(musers);
    }

    public GroupTagCollections getGroupTagCollections() {
        return groupTagCollections;
    }

    public List<TeamMemberResource> getUsers() {
        return users;
    }

    public void setGroupTagCollections(GroupTagCollections groupTagCollections) {
        this.groupTagCollections = groupTagCollections;
    }

    /**
     * The incoming list is copied before clearing, so passing the list returned by getUsers still
     * works; clearing first would empty it before addAll.
     */
    public void setUsers(List<TeamMemberResource> members) {
        List<TeamMemberResource> incoming = new ArrayList<>(members);
        users.clear();
        users.addAll(incoming);
    }


}
