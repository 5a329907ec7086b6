package com.galvano.spoch.utils.qrcode;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Adds no behaviour of its own; it passes the activity and view to CaptureManager and lets the
 * scanner screen hand over a decoded result.
 */
public class CustomCaptureManager extends CaptureManager {
    public CustomCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }

    @Override
    public void returnResult(BarcodeResult rawResult) {
        super.returnResult(rawResult);
    }
}
