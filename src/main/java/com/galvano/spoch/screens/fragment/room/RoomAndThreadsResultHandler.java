package com.galvano.spoch.screens.fragment.room;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.room.RoomAnThreads;
import com.galvano.spoch.utils.permissions.RoomItemPermissions;

/**
 * Handles the combined room-and-threads fetch. onNext stores the result and onSuccess renders it.
 */
class RoomAndThreadsResultHandler implements NetworkResultHandler<Void, RoomAnThreads, RetrofitException> {

    public final RoomPresenter presenter;

    public RoomAndThreadsResultHandler(RoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void onNext(RoomAnThreads item) {

        presenter.roomAndThreads = item;
        return null;
    }

    @Override
    public Void onError(RetrofitException error) {

        if (presenter.view != null && presenter.view.isActive()) {

            presenter.view.finishScreen();
            presenter.view.showError(2131952285);
        }

        return null;
    }

    @Override
    public Void onSuccess() {

        // UI work is skipped once the view is gone or inactive. This path reads roomAndThreads
        // without a null check, so onNext must have delivered it. setOptionsMenuVisible gets true only if
        // the user may delete or update the room.
        if ((presenter.view != null) && presenter.view.isActive()) {

            RoomItem room = presenter.roomAndThreads.getRoom();
            RoomItemPermissions itemPermissions = new RoomItemPermissions(room);

            presenter.view.finishScreen();
            presenter.view.showRoom(room);
            presenter.updatePreviousLink(presenter.roomAndThreads.getThreads());
            presenter.view.showThreads(presenter.roomAndThreads.getThreads().items);
            presenter.view.setOptionsMenuVisible(itemPermissions.getCanDelete() || itemPermissions.getCanUpdate());
        }

        return null;
    }
}
