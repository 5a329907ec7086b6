/*
 * Handles the result of saving a selected member list as room privacy, and the response body is
 * ignored.
 */
package com.galvano.spoch.screens.fragment.room;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.room.RoomResource;

class RoomMembersSaveResultHandler implements NetworkResultHandler<Void, RoomResource, RetrofitException> {

    public final RoomPresenter presenter;

    public RoomMembersSaveResultHandler(RoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void onNext(RoomResource item) {

        return null;
    }

    @Override
    public Void onError(RetrofitException error) {

        if (presenter.view != null && presenter.view.isActive()) {

            // A failure only calls finishScreen and shows no error.
            presenter.view.finishScreen();
        }

        return null;
    }

    @Override
    public Void onSuccess() {

        if ((presenter.view != null) && presenter.view.isActive()) {

            presenter.view.finishScreen();
            // On success the toggle is recomputed from memberItems, which onSave already replaced
            // before it sent the request.
            presenter.view.setAllMembersSelected(presenter.allRolesAssigned());
        }

        return null;
    }
}
