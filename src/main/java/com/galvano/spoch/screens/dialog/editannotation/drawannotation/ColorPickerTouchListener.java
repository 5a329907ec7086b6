/*
 * Shows a floating swatch of the color under the finger while the user drags over the color
 * picker. When the picked color differs from the current one, the listener pushes it to the
 * dialog's selected color, the edit delegate, the selection handler and the drawing toolbar icons.
 * All state it reads and writes lives on the dialog passed to its constructor.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvano.spoch.views.shapes.edit.ShapeSelectionStateHandler;
import com.galvano.spoch.views.widgets.ColorPickerView;
import com.galvano.spoch.views.widgets.ShapeViewBase;

class ColorPickerTouchListener implements ColorPickerView.OnColorPickerTouchedListener {

    /**
     * Dialog whose preview view, sizes, selected color, delegate and shape view this listener
     * reads and changes.
     */
    public final DrawAnnotationDialog dialog;

    public ColorPickerTouchListener(DrawAnnotationDialog dialog) {

        this.dialog = dialog;
    }


    /**
     * Runs for each touch report from the picker. It places and sizes the preview swatch near the
     * finger, sets its color and shows it. Only a real color change is passed on.
     */
    @Override
    public void onColorPicked(float x, float y, int color) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialog.colorPreview.getLayoutParams();
        int width;
        int left, top;

        // A boolean resource chooses tablet sizing based on tabletSize. Otherwise sizes come from
        // touchSize and the current orientation. The swatch is always four units square and sits
        // up and to the left of the touch point.
        if (dialog.getResources().getBoolean(2131034114)) {

            width = dialog.tabletSize * 4;
            left = dialog.tabletSize * 7;
            top = dialog.tabletSize * 2;
        } else {

            width = dialog.touchSize * 4;
            // On phones in portrait the swatch is offset 7 units left and 5 up; in landscape, 10
            // left and 2 up. Example: touchSize 40, portrait, touch at (300, 500) gives a
            // 160-pixel swatch with left margin 300-280=20 and top margin 500-200=300.
            left = (dialog.requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? dialog.touchSize * 7 : dialog.touchSize * 10);
            top = (dialog.requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? dialog.touchSize * 5 : dialog.touchSize * 2);

        }
        layoutParams.width = width;
        layoutParams.height = width;
        layoutParams.leftMargin = (int) (x - left);
        layoutParams.topMargin = (int) (y - top);

        // Negative margins are clamped to 0, so the swatch never starts past the container's left
        // or top edge.
        if (layoutParams.leftMargin < 0) {
            layoutParams.leftMargin = 0;
        }

        if (layoutParams.topMargin < 0) {
            layoutParams.topMargin = 0;
        }

        dialog.colorPreview.setLayoutParams(layoutParams);
        dialog.colorPreview.setColor(color);
        dialog.colorPreview.setVisibility(View.VISIBLE);

        // Dragging across one color sends repeated reports, so the updates below run only when the
        // color actually changes.
        if (color != dialog.selectedColor) {

            dialog.selectedColor = color;

            ShapeViewBase.Delegate delegate = dialog.delegate;
            if (delegate != null) {
                ((DrawAnnotationEditDelegate) delegate).setShapeColor(color);

            }

            ShapeSelectionStateHandler tempSelectionStateHandler = dialog.shapeView.selectionStateHandler;
            if (tempSelectionStateHandler != null) {

                tempSelectionStateHandler.setColor(color);
            }

            dialog.drawingController.updateIcons();
        }

    }

    /**
     * GONE removes the swatch from layout once the finger lifts; the next touch repositions it
     * from scratch.
     */
    @Override
    public void onRelease() {
        dialog.colorPreview.setVisibility(View.GONE);
    }
}
