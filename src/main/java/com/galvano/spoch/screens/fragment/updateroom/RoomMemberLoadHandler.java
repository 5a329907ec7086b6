/*
 * Turns the room's current member list into the presenter's editable selection. onNext converts
 * each RoomMember into a RoomMemberAdapterItem, skipping the administrator role and the signed-in
 * user, and replaces roleNames. onSuccess and onError then clear loadingMembers and hide the
 * dialog, and onSuccess also rebuilds the permission summary from the new selection.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.adapter.roommember.RoomMember;
import com.galvano.spoch.models.adapter.roommember.RoomMemberAdapterItem;
import com.galvano.spoch.models.adapter.roommember.RoomMemberWithRoleAndGroupInfo;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.utils.TeamRolesUtil;

import java.util.ArrayList;

class RoomMemberLoadHandler implements NetworkResultHandler<Void, RoomMemberWithRoleAndGroupInfo, RetrofitException> {
    private final UpdateRoomPresenter presenter;

    RoomMemberLoadHandler(UpdateRoomPresenter p) {
        presenter = p;
    }

    @Override
    public Void onError(RetrofitException o) {
        presenter.loadingMembers = false;
        if (presenter.view.isActive()) {
            presenter.view.hideDialog();
        }
        return null;
    }

    @Override
    public Void onNext(RoomMemberWithRoleAndGroupInfo o) {
        // This is stored even when null; the selection below is rebuilt only when roomMembers is
        // present, otherwise the previous selectedMembers and roleNames stay.
        presenter.memberInfo = o;
        if (o != null) {
            if (o.roomMembers != null) {
                // A fresh list is used, so members from an earlier load never linger in the
                // selection.
                presenter.selectedMembers = new ArrayList();
                for (RoomMember mem : o.roomMembers.getItems()) {
                    RoomMemberAdapterItem item = new RoomMemberAdapterItem();
                    item.name = mem.getName();
                    item.id = mem.getId();
                    item.type = mem.getType();
                    if ("role".equalsIgnoreCase(mem.getType())) {
                        // The raw server name is checked before it is replaced by its display
                        // label, so the administrator role never enters the selection.
                        if ("administrator".equals(item.name)) {
                            continue;
                        }
                        // Role items keep the display label; RoomSaveListener maps it back with
                        // getRoleKeyFromLabel, and buildPermissionSummary compares it with
                        // localized role names.
                        item.name = TeamRolesUtil.getRoleDisplayName(mem.getName());
                    }

                    // The signed-in user is left out of the list
                    if (item.id != null && item.id.equals(((User) LegacyUserSession.getUserSession().getUserState().getValue()).getId())) {
                        continue;
                    }
                    presenter.selectedMembers.add(item);
                }

                presenter.roleNames.clear();
                presenter.roleNames.addAll(o.getListRolesNameWithoutAdmin());
            }
        }
        return null;
    }

    @Override
    public Void onSuccess() {
        presenter.loadingMembers = false;
        if (presenter.view.isActive()) {
            presenter.view.hideDialog();
            presenter.view.setPermissionSummary(presenter.buildPermissionSummary());
        }
        return null;
    }
}
