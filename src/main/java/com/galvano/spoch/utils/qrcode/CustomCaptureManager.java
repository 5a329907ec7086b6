package com.galvano.spoch.utils.qrcode;

import android.app.Activity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Adds no behaviour of its own; it only passes the activity and view to CaptureManager.
 */
public class CustomCaptureManager extends CaptureManager {
    public CustomCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }
}
