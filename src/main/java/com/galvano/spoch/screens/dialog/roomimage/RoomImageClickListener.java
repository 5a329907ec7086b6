/*
 * Turns the room image dialog's button clicks into calls on the dialog's image listener.
 */
package com.galvano.spoch.screens.dialog.roomimage;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Action 0 is set on the close button, 1 on save and 2 on remove. Every action first
 * dismisses the dialog.
 */
public final class RoomImageClickListener implements View.OnClickListener {
    public final int action;
    public final RoomImageDialog dialog;

    public RoomImageClickListener(final RoomImageDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                // With no listener set, save and remove only close the dialog.
                if (dialog.imageSelectedListener != null) {
                    // Save reports the bitmap of the selected slot's drawable, which must be a
                    // BitmapDrawable, together with the selected color. With the presenter's
                    // defaults these are slot 4 and color index 2.
                    final BitmapDrawable bitmapDrawable = (BitmapDrawable) ((ImageView) dialog.imageViews.get(dialog.presenter.selectedImageIndex)).getDrawable();
                    dialog.imageSelectedListener.onImageSelected(bitmapDrawable.getBitmap(), dialog.highlightColors[dialog.presenter.selectedColorIndex]);
                }
                break;
            default:
                dialog.dismiss();
                if (dialog.imageSelectedListener != null) {
                    dialog.imageSelectedListener.onImageRemoved();
                }
                break;
        }
    }
}
