/*
 * Receives the bitmap scaled by UpdateRoomPresenter.loadImageFromUri, marks it as a new image so
 * an edit save sends it, and shows it; a failure shows an image error.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import android.graphics.Bitmap;

import com.galvano.spoch.R;

import rx.SingleSubscriber;

class RoomImageSubscriber extends SingleSubscriber<Bitmap> {
    private final UpdateRoomPresenter presenter;

    RoomImageSubscriber(UpdateRoomPresenter p) {
        presenter = p;
    }

    @Override
    public void onSuccess(Bitmap value) {
        presenter.hasNewImage.set(true);
        presenter.applyRoomImage(value);
    }

    @Override
    public void onError(Throwable error) {
        presenter.view.showErrorResource(R.string.add_image_error);
    }
}
