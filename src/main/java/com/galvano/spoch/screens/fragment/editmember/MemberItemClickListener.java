/*
 * Handles delete clicks on the edit-member list. Type 0 removes a member from the current team
 * through TeamService, and any other type deletes a group through the API. Both show the
 * presenter's view dialog first and pass the outcome to a handler built with the presenter and the
 * clicked item.
 */
package com.galvano.spoch.screens.fragment.editmember;

import android.view.View;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.adapter.membertag.GroupTypeMemberGroupInfo;
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem;
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.TeamService;

public final class MemberItemClickListener implements View.OnClickListener {
    public final int actionType;
    public final EditMemberFragment fragment;
    /**
     * Stored as Object and cast in onClick: it must be a MemberAdapterItem for type 0 and a
     * MembersInGroupAdapterItem otherwise, or the cast throws ClassCastException.
     */
    public final Object item;

    public MemberItemClickListener(EditMemberFragment fragment, Object item, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0: {
                MemberAdapterItem item = (MemberAdapterItem) this.item;
                EditMemberPresenter presenter = fragment.presenter;
                presenter.view.openDialog();
                // The member is identified by its user's id within the current team id.
                TeamService.getInstance().removeTeamMember(LegacyUserSession.getCurrentTeamId(), item.member.getUser().getId(), new MemberRemovalResultHandler(presenter, item));
                break;
            }
            default: {
                MembersInGroupAdapterItem item = (MembersInGroupAdapterItem) this.item;
                EditMemberPresenter presenter = fragment.presenter;
                // Only regular groups can be deleted
                if (item.getGroupAndIndex() instanceof GroupTypeMemberGroupInfo) {
                    presenter.view.openDialog();
                    String currentTeamId = LegacyUserSession.getCurrentTeamId();
                    String id = ((GroupTypeMemberGroupInfo) item.getGroupAndIndex()).data.getId();
                    TeamService.getInstance();
                    // For example, group "7" of team "42" is deleted at "v1/teams/42/groups/7";
                    // the handler also receives the group id.
                    CommonNetworkService.enqueue(ServiceGenerator.getApiResource().deleteObject("v1/teams/" + currentTeamId + "/groups/" + id), new GroupDeletionResultHandler(presenter, item, id));
                } else {
                    // Any other kind of group makes the click throw before the dialog opens or a
                    // request is sent.
                    throw new IllegalArgumentException("it is not a normal group , you can not delete it");
                }
                break;
            }
        }
    }
}
