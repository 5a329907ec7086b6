/*
 * Handles the result of opening a room to all roles, and the response body is ignored. A failure
 * shows an error on an active view, and a success announces the change with two event bus posts.
 */
package com.galvano.spoch.screens.fragment.room;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.eventbus.RoomAddedEvent;
import com.galvano.spoch.models.eventbus.RoomChangedEvent;
import com.galvano.spoch.models.room.RoomResource;

import org.greenrobot.eventbus.EventBus;

class RoomOpenToAllResultHandler implements NetworkResultHandler<Void, RoomResource, RetrofitException> {

    public final RoomPresenter presenter;

    public RoomOpenToAllResultHandler(RoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void onNext(RoomResource item) {

        return null;
    }

    @Override
    public Void onError(RetrofitException error) {

        if (presenter.view != null && presenter.view.isActive()) {

            presenter.view.finishScreen();
            presenter.view.showError(2131952300);
        }

        return null;
    }

    @Override
    public Void onSuccess() {

        // Unlike room deletion, the events are posted only while the view is active. A success
        // that arrives after the screen is gone posts nothing.
        if ((presenter.view != null) && presenter.view.isActive()) {

            presenter.view.finishScreen();
            EventBus.getDefault().post(new RoomAddedEvent());
            EventBus.getDefault().post(new RoomChangedEvent());
        }

        return null;
    }
}
