/*
 * Applies the outcome of a team-member removal request to the presenter. On success it marks the
 * data changed and removes the member from memberData. On either outcome it closes the dialog, and
 * on success it also redraws the list without the removed member. Both UI steps happen only while
 * the view is still set and active.
 */
package com.galvano.spoch.screens.dialog.membersearch;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem;

class MemberSearchResultHandler implements NetworkResultHandler<Void, Void, RetrofitException> {
    public final TeamMemberResource resource;
    public final MemberSearchPresenter presenter;

    public MemberSearchResultHandler(MemberSearchPresenter presenter, TeamMemberResource resource) {
        this.presenter = presenter;
        this.resource = resource;
    }

    @Override public final Void onNext(Void data) { return null; }

    @Override public final Void onSuccess() {
        presenter.changed = true;

        MemberAdapterItem item = new MemberAdapterItem();
        item.member = resource;
        // The lookup item carries only the member, so removal depends on MemberAdapterItem's
        // equality.
        presenter.memberData.removeMember(item);

        // The view is cleared once the presenter stops
        if (presenter.view != null && presenter.view.isActive()) {
            presenter.view.closeDialog();
            presenter.view.showMembersExcept(presenter.memberData.allMember, resource);
        }
        return null;
    }

    @Override public final Void onError(RetrofitException ignore) {
        if (presenter.view != null && presenter.view.isActive()) {
            presenter.view.closeDialog();
        }
        return null;
    }
}
