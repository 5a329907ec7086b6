/*
 * Receives the image picker's result for the scanner screen. When a picture was chosen, it asks
 * QrCodeUtil to decode the picked URI and report back to the presenter's view through
 * ImageDecodeListener.
 */
package com.galvano.spoch.screens.activity.qrcode;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvano.spoch.utils.qrcode.QrCodeUtil;

public final class ScannerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ScannerActivity scannerActivity;

    public ScannerResultCallback(ScannerActivity activity) {
        scannerActivity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();

        // A cancelled pick, meaning a code other than RESULT_OK or a missing data intent, is
        // ignored and shows no error toast.
        if (data != null && resultCode == Activity.RESULT_OK) {
            final ScannerPresenter presenter = scannerActivity.presenter;

            // The presenter is null until ScannerActivity.onCreate has set it; in that case
            // nothing is decoded.
            if (presenter != null) {
                QrCodeUtil.decodeUri(scannerActivity, data.getData(), new ScannerPresenter.ImageDecodeListener(presenter));
            }
        }
    }
}
