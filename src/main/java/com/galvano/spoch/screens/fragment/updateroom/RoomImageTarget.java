package com.galvano.spoch.screens.fragment.updateroom;

import android.graphics.Bitmap;

import com.squareup.picasso.Target;

/**
 * Applies a loaded bitmap to the presenter. Null bitmaps are ignored, and failures are only
 * logged.
 */
class RoomImageTarget implements Target {
    private final UpdateRoomPresenter presenter;

    RoomImageTarget(UpdateRoomPresenter p) {
        presenter = p;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) return;
        presenter.applyRoomImage(bitmap);
    }

    @Override
    public void onBitmapFailed(Exception e) {
        e.printStackTrace();
    }
}
