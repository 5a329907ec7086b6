/*
 * Turns a fetched room-member response into the presenter's member list and role names. onNext
 * rebuilds memberItems from the response and refreshes roleNames, then onSuccess marks members as
 * loaded and updates the view's all-members toggle. onError does nothing, so after a failed fetch
 * membersLoaded stays false, as loadMembers left it.
 */
package com.galvano.spoch.screens.fragment.room;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.adapter.roommember.RoomMember;
import com.galvano.spoch.models.adapter.roommember.RoomMemberAdapterItem;
import com.galvano.spoch.models.adapter.roommember.RoomMemberWithRoleAndGroupInfo;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.utils.TeamRolesUtil;

class RoomMembersResultHandler implements NetworkResultHandler<Void, RoomMemberWithRoleAndGroupInfo, RetrofitException> {

    public final RoomPresenter presenter;

    public RoomMembersResultHandler(RoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void onNext(RoomMemberWithRoleAndGroupInfo item) {

        presenter.roomMemberInfo = item;

        if (presenter.roomMemberInfo != null) {

            if (presenter.roomMemberInfo.roomMembers != null) {

                // The list is cleared before the rebuild so that a repeated fetch replaces it
                // instead of appending to it.
                presenter.memberItems.clear();
                for (RoomMember member : presenter.roomMemberInfo.roomMembers.getItems()) {

                    RoomMemberAdapterItem adapterItem = new RoomMemberAdapterItem();
                    adapterItem.name = member.getName();
                    adapterItem.id = member.getId();
                    adapterItem.type = member.getType();

                    if ("role:".equalsIgnoreCase(member.getType())) {

                        // Administrator role entries are dropped through continue, and other role
                        // entries get a display name in place of the raw name.
                        if (!"administrator".equals(adapterItem.name)) {

                            adapterItem.name = TeamRolesUtil.getRoleDisplayName(member.getName());
                        } else {

                            continue;
                        }
                    }

                    // The current user is not listed
                    String id = adapterItem.id;
                    // An item with a null id is always kept.
                    if (id == null || !id.equals(((User) LegacyUserSession.getUserSession().getUserState().getValue()).getId())) {

                        presenter.memberItems.add(adapterItem);
                    }
                }
            }

            if (presenter.roomMemberInfo != null) {

                presenter.roleNames.clear();
                // roleNames leaves out the administrator role and feeds both allRolesAssigned and
                // the open-to-all option.
                presenter.roleNames.addAll(presenter.roomMemberInfo.getListRolesNameWithoutAdmin());
            }
        }

        return null;
    }

    @Override
    public Void onError(RetrofitException error) {
        return null;
    }

    @Override
    public Void onSuccess() {

        // This is set even when the view is inactive, so a later start() can restore the toggle.
        presenter.membersLoaded = true;

        if ((presenter.view != null) && presenter.view.isActive()) {

            presenter.view.setAllMembersSelected(presenter.allRolesAssigned());
        }

        return null;
    }
}
