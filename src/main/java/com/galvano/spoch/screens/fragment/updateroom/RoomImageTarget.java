/*
 * Picasso target that hands a downloaded bitmap to the presenter, which shows it and keeps it as
 * roomImage. Unlike RoomImageSubscriber it leaves hasNewImage unset, so an edit save does not
 * resend this image. Null bitmaps are ignored and failures only logged.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class RoomImageTarget implements Target {
    private final UpdateRoomPresenter presenter;

    RoomImageTarget(UpdateRoomPresenter p) {
        presenter = p;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (bitmap == null) return;
        presenter.applyRoomImage(bitmap);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        e.printStackTrace();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
