/*
 * Adapts a Single that produces a Bitmap to QrCodeUtil.Listener, passing the success value or the
 * failure on unchanged.
 */
package com.galvano.spoch.utils.qrcode;

import android.graphics.Bitmap;

import rx.SingleSubscriber;

/**
 * Forwards the Single's result to the listener; a null listener turns both callbacks into no-ops.
 */
class QrCodeEncodeSubscriber extends SingleSubscriber<Bitmap> {
    public final QrCodeUtil.Listener listener;

    public QrCodeEncodeSubscriber(QrCodeUtil.Listener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable e) {
        QrCodeUtil.Listener listener = this.listener;
        if (listener != null) {
            // The Throwable is handed on as received, so the listener can see why encoding failed.
            listener.onError(e);
        }
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        QrCodeUtil.Listener listener = this.listener;
        if (listener != null) {
            listener.onBitmapReady(bitmap);
        }
    }
}
