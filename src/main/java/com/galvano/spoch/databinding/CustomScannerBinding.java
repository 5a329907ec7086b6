/*
 * Wraps a custom scanner layout, exposing the barcode surface, bottom text and viewfinder views.
 * The layout's root is stored in darkerLayer, which getRoot returns.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

@SuppressWarnings("SpellCheckingInspection")
public final class CustomScannerBinding implements ViewBinding {

    /**
     * Holds the root view itself, not a child: the constructor assigns rootView here, so
     * darkerLayer and getRoot() are the same object.
     */
    public final View darkerLayer;

    @NonNull
    public final BarcodeView barcodeSurfaceView;

    @NonNull
    public final TextView bottomTextView;

    @NonNull
    public final ViewfinderView viewFinder;

    private CustomScannerBinding(@NonNull View rootView,
                                 @NonNull BarcodeView barcodeSurfaceView,
                                 @NonNull TextView bottomTextView,
                                 @NonNull ViewfinderView viewFinder) {
        this.darkerLayer = rootView;
        this.barcodeSurfaceView = barcodeSurfaceView;
        this.bottomTextView = bottomTextView;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return darkerLayer;
    }

}
