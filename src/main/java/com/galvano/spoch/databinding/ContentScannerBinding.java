/*
 * Holds the scanner content's RelativeLayout root together with a status TextView and a
 * DecoratedBarcodeView. All three are fixed in the private constructor, and the last two are
 * public for direct access.
 */
package com.galvano.spoch.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ContentScannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final DecoratedBarcodeView barcodeView;


    private ContentScannerBinding(@NonNull RelativeLayout rootView,
                                  @NonNull TextView statusTextView,
                                  @NonNull DecoratedBarcodeView barcodeView) {
        this.rootView = rootView;
        this.statusTextView = statusTextView;
        this.barcodeView = barcodeView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
