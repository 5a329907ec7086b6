/*
 * Loads the team's members, groups and roles for the member-editing screen and keeps them for the
 * result handlers in this package. start either reuses cachedGroups or opens the dialog and sends
 * one of two requests; MemberGroupsLoadResultHandler stores the result in cachedGroups and
 * converts it into memberData. The handlers and the fragment read and update memberData and view
 * directly. stop nulls view, so every handler checks it before touching the UI.
 */
package com.galvano.spoch.screens.fragment.editmember;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.GetTeamMembersRequest;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.roles.Roles;
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.utils.ReactiveInteropUtil;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func2;
import rx.internal.operators.OnSubscribeFilter;
import rx.internal.operators.OperatorOnErrorResumeNextViaFunction;

public class EditMemberPresenter implements EditMemberContract.Presenter {
    /**
     * Raw load result; when it is set, start rebuilds the screen from it without sending a
     * request.
     */
    public RoleMemberGroup cachedGroups;

    public RoleMemberGroup.MemberData memberData;

    public EditMemberContract.View view;

    public EditMemberPresenter(EditMemberContract.View view) {
        this.view = view;
    }

    @Override
    public void stop() {
        view = null;
    }

    /**
     * Requires a non-null view. The member figure excludes supporters: a memberCount of 10 with a
     * supporterCount of 3 shows 7 members and 3 supporters.
     */
    public void showMemberData(RoleMemberGroup.MemberData memberData) {
        if (view.isActive()) {
            int supporters = memberData.supporterCount();
            int members    = memberData.memberCount() - supporters;
            view.showMemberCounts(members, memberData.getMembersInGroupAdapterItemList(), supporters);
        }
    }

    @Override
    public void start() {
        if (null != cachedGroups) {
            memberData = cachedGroups.toMemberData(true);
            showMemberData(memberData);
            return;
        }

        view.openDialog();
        final String                currentTeamId = LegacyUserSession.getCurrentTeamId();
        final TeamService           teamService   = TeamService.getInstance();
        final MemberGroupsLoadResultHandler handler       = new MemberGroupsLoadResultHandler(this);
        // Editable screens load members with roles in one service call; otherwise two streams are
        // combined. Either way the result goes to the same handler.
        if (view.isEditable()) {
            teamService.fetchTeamMembersWithRoles(currentTeamId, handler);
        } else {
            // Loads the team members and the team's roles and combines them into one result
            Observable<Response<Roles>> roles = ServiceGenerator.getApiResource().fetchRoles("v1/teams/" + currentTeamId + "/roles");
            Observable teamMembers = ReactiveInteropUtil.toObservable(
                    teamService.dataSource.getTeamMembers(new GetTeamMembersRequest(currentTeamId)));
            ServiceResultMapper memberFilter = new ServiceResultMapper(18);
            // The team member stream is filtered and mapped, an error on it is turned into a
            // single fallback value, and zip pairs it with the roles stream once both have
            // emitted.
            CommonNetworkService.subscribe(Observable.zip(Observable.unsafeCreate(new OnSubscribeFilter<>(teamMembers, memberFilter))
                    .map(new ServiceResultMapper(7))
                    .lift(OperatorOnErrorResumeNextViaFunction.withSingle(new ServiceResultMapper(8))), roles,
                    (Func2) new ServiceResultMapper(9)), handler);
        }
    }
}
