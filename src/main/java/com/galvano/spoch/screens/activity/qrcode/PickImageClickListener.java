/*
 * Click handler that opens the system image picker through the scanner activity's result launcher.
 * The picked image comes back to ScannerResultCallback.
 */
package com.galvano.spoch.screens.activity.qrcode;

import android.content.Intent;
import android.view.View;

public final class PickImageClickListener implements View.OnClickListener {
    public final ScannerActivity scannerActivity;

    public PickImageClickListener(ScannerActivity activity) {
        scannerActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        scannerActivity.pickImageLauncher.launch(photoPickerIntent);
    }
}
