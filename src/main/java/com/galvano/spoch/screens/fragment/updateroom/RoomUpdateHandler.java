/*
 * Handles the server reply to an edit of an existing room, with or without a new picture, sent by
 * RoomSaveListener. Either outcome resets isSaving so that another save can start. While the view
 * is active, each outcome hides the progress dialog and then shows a save error or reports the
 * successful save; the returned RoomResource is not used.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.models.room.RoomResource;

class RoomUpdateHandler implements NetworkResultHandler<Void, RoomResource, RetrofitException> {
    private final UpdateRoomPresenter presenter;

    RoomUpdateHandler(UpdateRoomPresenter p) {
        presenter = p;
    }

    @Override
    public Void onError(RetrofitException o) {
        presenter.isSaving.set(false);
        if (presenter.view.isActive()) {
            presenter.view.hideDialog();
            presenter.view.showErrorResource(R.string.error_save_room);
        }
        return null;
    }

    @Override
    public Void onNext(RoomResource o) {
        // Do nothing
        return null;
    }

    @Override
    public Void onSuccess() {
        presenter.isSaving.set(false);
        if (presenter.view.isActive()) {
            presenter.view.hideDialog();
            presenter.view.onSaveSuccess();
        }
        return null;
    }
}
