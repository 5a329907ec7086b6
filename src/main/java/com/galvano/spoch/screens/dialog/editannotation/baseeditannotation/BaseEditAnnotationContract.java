/*
 * Pairs the edit annotation screen's view and presenter interfaces. The view exposes annotation
 * display, shape refresh, open and close hooks, the resource type, and the argument bundle that
 * the presenter reads at start.
 */
package com.galvano.spoch.screens.dialog.editannotation.baseeditannotation;

import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.models.videos.annotations.Annotations;

public class BaseEditAnnotationContract {
    public interface View extends BaseView<BaseEditAnnotationContract.Presenter> {
        void setAnnotations(Annotations annotations);
        void refreshShapes();
        void closeDialog();
        void openDialog();
        BaseEditAnnotationDialog.DialogResourceType getResourceType();
        Bundle getBundle();
    }

    public interface Presenter extends BasePresenter {
    }
}
