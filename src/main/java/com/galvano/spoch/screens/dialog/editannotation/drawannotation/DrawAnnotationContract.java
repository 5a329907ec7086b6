/*
 * Groups the presenter and view interfaces for the drawing-annotation dialog; both add no members
 * to the base edit-annotation contract and act as distinct type names.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationContract;

public class DrawAnnotationContract {
    public interface Presenter extends BaseEditAnnotationContract.Presenter {

    }

    public interface View extends BaseEditAnnotationContract.View {

    }
}
