/*
 * Holds the dialog's selected image and color indexes, which the dialog's listeners read and
 * write. start and stop do nothing.
 */
package com.galvano.spoch.screens.dialog.roomimage;

public class RoomImagePresenter implements RoomImageContact.Presenter {
    public final RoomImageContact.View view;

    /**
     * These defaults select the third color and the fifth image until the user clicks.
     */
    public int selectedColorIndex = 2;

    public int selectedImageIndex = 4;


    public RoomImagePresenter(final RoomImageContact.View view) {
        this.view = view;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
