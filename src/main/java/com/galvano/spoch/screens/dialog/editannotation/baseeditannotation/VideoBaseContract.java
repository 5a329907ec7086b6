/*
 * Empty marker interfaces for the video side of the edit annotation contract.
 */
package com.galvano.spoch.screens.dialog.editannotation.baseeditannotation;

public class VideoBaseContract {
    public interface View {
    }

    public interface Presenter {
    }
}
