/*
 * Handles the result of a room delete request. A failure shows an error on a still-active view,
 * and a success announces the deletion on the event bus and closes the screen.
 */
package com.galvano.spoch.screens.fragment.room;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.eventbus.RoomDeleteEvent;

import org.greenrobot.eventbus.EventBus;

class RoomDeletionResultHandler implements NetworkResultHandler<Void, Void, RetrofitException> {

    public final RoomPresenter presenter;

    public RoomDeletionResultHandler(RoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void onNext(Void item) {

        return null;
    }

    @Override
    public Void onError(RetrofitException error) {

        if (presenter.view != null && presenter.view.isActive()) {

            presenter.view.finishScreen();
            presenter.view.showError(2131952293);
        }

        return null;
    }

    @Override
    public Void onSuccess() {

        // This is posted before the view check, so other subscribers learn of the deletion even
        // when this screen is already gone or inactive.
        EventBus.getDefault().post(new RoomDeleteEvent(presenter.roomId));

        if ((presenter.view != null) && presenter.view.isActive()) {

            presenter.view.finishScreen();
            presenter.view.closeScreen();
        }

        return null;
    }
}
