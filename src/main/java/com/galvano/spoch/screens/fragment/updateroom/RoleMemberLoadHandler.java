/*
 * Loads role-group data for the room screen into the shared UpdateRoomPresenter state. onNext
 * stores the loaded group and replaces the role names. onError and onSuccess both clear
 * loadingMembers and hide the progress dialog, and onSuccess also rebuilds the permission summary
 * from that state.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;

class RoleMemberLoadHandler implements NetworkResultHandler<Void, RoleMemberGroup, RetrofitException> {
    private final UpdateRoomPresenter presenter;

    RoleMemberLoadHandler(UpdateRoomPresenter p) {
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
    public Void onNext(RoleMemberGroup o) {
        presenter.memberInfo = o;
        // The list is cleared first so that a repeated load replaces the role names instead of
        // appending to them.
        presenter.roleNames.clear();
        presenter.roleNames.addAll(o.getListRolesNameWithoutAdmin());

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
