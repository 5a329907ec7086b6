/*
 * Handles the result of the request that removes the current member from one group, for
 * GroupSelectPresenter. Both outcomes close the dialog that was opened before the request, if the
 * view still exists. A success also drops the group from selectedGroups, which GroupSelectDialog
 * passes on when it is dismissed.
 */
package com.galvano.spoch.screens.dialog.optiongroup;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.teams.Group;

class GroupRemovalResultHandler implements NetworkResultHandler<Void, Void, RetrofitException> {
    public final GroupSelectPresenter presenter;

    public final Group group;

    public GroupRemovalResultHandler(GroupSelectPresenter groupSelectPresenter, Group group) {
        this.presenter = groupSelectPresenter;
        this.group = group;
    }

    @Override
    public Void onNext(Void value) {
        return null;
    }

    @Override
    public Void onError(RetrofitException error) {

        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.closeDialog();
        }
        return null;
    }

    @Override
    public Void onSuccess() {
        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.closeDialog();
            // The removal sits inside the active-view check, so a response that arrives after the
            // dialog is gone leaves the group in selectedGroups.
            this.presenter.selectedGroups.remove(this.group);
        }
        return null;
    }
}
