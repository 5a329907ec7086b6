/*
 * Forwards the outcome of a Single to a QrCodeUtil.DecodeListener. A decoded BarcodeResult goes to
 * onDecoded, and any failure goes to onError, which drops the Throwable.
 */
package com.galvano.spoch.utils.qrcode;

import com.journeyapps.barcodescanner.BarcodeResult;

import rx.SingleSubscriber;

class QrCodeDecodeSubscriber extends SingleSubscriber<BarcodeResult> {
    public final QrCodeUtil.DecodeListener listener;

    public QrCodeDecodeSubscriber(QrCodeUtil.DecodeListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable e) {
        QrCodeUtil.DecodeListener listener = this.listener;
        // A null listener is allowed, and both outcomes are then discarded.
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public final void onSuccess(BarcodeResult resultHolder) {
        QrCodeUtil.DecodeListener listener = this.listener;
        if (listener != null) {
            listener.onDecoded(resultHolder);
        }
    }
}
