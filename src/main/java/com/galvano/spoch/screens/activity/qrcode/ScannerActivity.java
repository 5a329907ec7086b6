/*
 * Screen that scans barcodes live from the camera or decodes one from a gallery image. Live
 * scanning is run by CustomCaptureManager over the DecoratedBarcodeView and follows this
 * activity's resume, pause, save and destroy callbacks. The photo icon launches an image picker
 * whose result passes through ScannerResultCallback to QrCodeUtil and then back through
 * ScannerPresenter. The image path ends either in onBarcodeScanned, which hands the result to the
 * capture manager, or in showScanError's toast.
 */
package com.galvano.spoch.screens.activity.qrcode;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.galvano.spoch.R;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.abstractbase.AppBaseActivity;
import com.galvano.spoch.utils.qrcode.CustomCaptureManager;

public class ScannerActivity extends AppBaseActivity implements ScannerContract.View {

    public static final int DEFAULT_CODE = 0;

    public ScannerPresenter presenter;
    public CustomCaptureManager captureManager;
    public DecoratedBarcodeView barcodeView;

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * activity result API requires. PickImageClickListener launches through it.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ScannerResultCallback(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws content edge to edge, so window insets are delivered to the listener attached to
        // the toolbar below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_scanner);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        barcodeView = findViewById(R.id.barcodeScannerView);
        findViewById(R.id.photoIcon).setOnClickListener(new PickImageClickListener(this));

        captureManager = new CustomCaptureManager(this, barcodeView);
        // Reads scan options from the launching intent and restores saved state;
        // savedInstanceState is null on a fresh start.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Decoding is set up here, before the first onResume forwards to the capture manager.
        captureManager.decode();

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.toolbar), new ServiceResultMapper(20));
        // ScannerResultCallback reads this field and skips decoding while it is still null.
        presenter = new ScannerPresenter(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this view before the capture manager is shut down.
        presenter.stop();
        // Shut down the capture manager
        captureManager.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gives the barcode view the first claim on key presses. Only keys it does not consume
        // reach the default activity handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void showScanError() {
        Toast.makeText(this, R.string.barcode_not_found, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onBarcodeScanned(BarcodeResult result) {
        // A hit from a decoded gallery image leaves the screen through the capture manager's
        // returnResult.
        captureManager.returnResult(result);
    }

    @Override
    public final boolean isActive() {
        // Becomes false once finishing has started or the activity is destroyed.
        // ImageDecodeListener uses it to drop results that arrive too late.
        return !isFinishing() && !isDestroyed();
    }
}
