/*
 * Presenter for the scanner screen that holds its view until stop clears it. Its nested
 * ImageDecodeListener receives the outcome of decoding a picked image. It forwards a result or an
 * error to the view only while the view reports itself active.
 */
package com.galvano.spoch.screens.activity.qrcode;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.galvano.spoch.utils.qrcode.QrCodeUtil;

public class ScannerPresenter implements ScannerContract.Presenter {

    public ScannerContract.View view;

    public ScannerPresenter(ScannerContract.View view) {
        this.view = view;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
        // Drops the reference to the activity so the activity can be collected after it is
        // destroyed.
        view = null;
    }

    /** Passes the outcome of decoding a picked image to the presenter's view. */
    static class ImageDecodeListener implements QrCodeUtil.DecodeListener {
        public final ScannerPresenter presenter;

        public ImageDecodeListener(ScannerPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onDecoded(BarcodeResult result) {
            ScannerPresenter presenter = this.presenter;
            // The isActive check keeps a finishing or destroyed activity from getting a result or
            // a toast.
            if (presenter.view.isActive()) presenter.view.onBarcodeScanned(result);
        }

        @Override
        public final void onError() {
            ScannerPresenter presenter = this.presenter;
            if (presenter.view.isActive()) presenter.view.showScanError();
        }
    }
}
