/*
 * Gives the drawing controller its current shape color and the dialog's draw control listener, so
 * controller events reach the dialog.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import android.graphics.Color;

import com.galvano.spoch.utils.videos.callback.DrawControlChangedListener;
import com.galvano.spoch.views.shapes.color.RGBA;
import com.galvano.spoch.views.widgets.EditDrawingAnnotationController;
import com.galvano.spoch.views.widgets.ShapeViewBase;

class DrawingDelegate implements EditDrawingAnnotationController.DrawingAnnotationDelegate {

    public final DrawAnnotationDialog dialog;

    public DrawingDelegate(DrawAnnotationDialog dialog) {

        this.dialog = dialog;
    }

    /**
     * Falls back to opaque red (0xFFFF0000) until an edit delegate is set. Otherwise it converts
     * the delegate's RGBA shape color to ARGB.
     */
    @Override
    public int getColor() {
        ShapeViewBase.Delegate delegate = dialog.delegate;
        return delegate != null ? RGBA.toArgb(delegate.getShapeColor()) : Color.parseColor("#FF0000");
    }

    @Override
    public DrawControlChangedListener getChangedListener() {

        return dialog.drawControlListener;
    }
}
