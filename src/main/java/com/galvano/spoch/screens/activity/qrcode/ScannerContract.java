/*
 * Groups the scanner screen's view interface, which receives a decoded result or a scan error,
 * with a presenter interface that adds nothing to its base.
 */
package com.galvano.spoch.screens.activity.qrcode;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;

public class ScannerContract {
    public interface View extends BaseView<Presenter> {
        void showScanError();
        void onBarcodeScanned(BarcodeResult result);
    }

    public interface Presenter extends BasePresenter { }
}
