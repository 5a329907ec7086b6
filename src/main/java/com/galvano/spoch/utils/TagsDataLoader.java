/*
 * Loads a team's tag list and its members with roles as two concurrent requests, then reports once
 * to a listener. Each handler calls notifyLoadResult: successes are counted, and the second
 * success publishes the tag list to TagListManager and passes the tag list and member data to the
 * listener, while any failure reports onLoadFailed at once.
 */
package com.galvano.spoch.utils;

import com.galvano.spoch.applications.singletons.TagListManager;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;
import com.galvano.spoch.models.tags.list.TeamTagList;
import com.galvano.spoch.networks.services.TeamService;

import java.util.concurrent.atomic.AtomicInteger;

public class TagsDataLoader {
    public final TeamMemberDataSource teamMemberDataSource;
    public final SelectedTeamManager selectedTeamManager;
    /**
     * Set before loadData to receive the outcome; with a null listener, TagListManager is still
     * updated.
     */
    public OnLoadDataResultListener listener;

    public final AtomicInteger pendingCount = new AtomicInteger();
    /**
     * When true, the tag-list handler starts organization setup instead of reporting success
     * itself.
     */
    public boolean organizationPending = false;

    public TeamTagList teamTagList = null;
    public RoleMemberGroup.MemberData memberData;

    public TagsDataLoader(TeamMemberDataSource teamMemberDataSource, SelectedTeamManager selectedTeamManager) {
        this.teamMemberDataSource = teamMemberDataSource;
        this.selectedTeamManager = selectedTeamManager;
    }

    public final void loadData() {
        // Resets the count so a reload again needs two fresh successes; left at 2 from a prior
        // load, the next successes would reach 3 and 4 and never report.
        pendingCount.set(0);
        teamTagList = new TeamTagList(teamMemberDataSource);

        TeamResource teamResource = this.selectedTeamManager.getTeamResource();
        teamTagList.setup(teamResource, new TagsDataLoaderTagListHandler(this, teamResource));
        var teamId = this.selectedTeamManager.getTeamResource().getId();
        TeamService.getInstance().fetchTeamMembersWithRoles(teamId, new TagsDataLoaderMembersHandler(this));
    }

    public static void notifyLoadResult(TagsDataLoader dataLoader, boolean success) {
        // Locks on the loader so the two handlers cannot both read the count or call the listener
        // at once.
        synchronized (dataLoader) {
            if (!success) {
                // Failures are not counted: if both requests fail, onLoadFailed runs twice, and
                // one failure plus one success never reaches 2.
                if (dataLoader.listener != null)
                    dataLoader.listener.onLoadFailed();
            } else if (dataLoader.pendingCount.incrementAndGet() == 2) {
                // Both the tag list and the member data have been loaded
                TagListManager.getInstance().tagList = dataLoader.teamTagList.tagList;
                if (dataLoader.listener != null)
                    dataLoader.listener.onLoadSuccess(dataLoader.teamTagList, dataLoader.memberData);
            }
        }
    }

    public interface OnLoadDataResultListener {
        void onLoadSuccess(TeamTagList tagList, RoleMemberGroup.MemberData memberData);

        void onLoadFailed();
    }
}
