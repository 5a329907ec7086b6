/*
 * Presenter for the drawing-annotation dialog, layered on the base edit-annotation presenter.
 * start runs the base setup, then builds an EditDrawingAnnotationController anchored to the
 * dialog's panel, attaches a colour-picker listener and puts the shape view into Pick mode. save
 * runs the base save and then tells the dialog its image is ready, and stop drops the view
 * reference.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import android.content.Context;
import android.widget.FrameLayout;

import com.galvano.spoch.models.videos.annotations.AnnotationDrawType;
import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationContract;
import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationDialog;
import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationPresenter;
import com.galvano.spoch.views.widgets.EditDrawingAnnotationController;
import com.galvano.spoch.views.widgets.EditShapeView;

public class DrawAnnotationPresenter extends BaseEditAnnotationPresenter implements DrawAnnotationContract.Presenter {
    public DrawAnnotationPresenter(BaseEditAnnotationContract.View view) {
        super(view);
    }

    @Override
    public final void stop() {
        // After this, save and start must not run again, since both cast and dereference view.
        view = null;
    }

    @Override
    public final void save() {
        super.save();
        ((BaseEditAnnotationDialog) view).onImageReady();
    }

    @Override
    public final void start() {
        super.start();
        // The view passed to the constructor must be a DrawAnnotationDialog, or this cast fails.
        DrawAnnotationDialog dialog = (DrawAnnotationDialog) this.view;
        FrameLayout anchorLayout = dialog.panelLayout;
        (dialog.drawingController = new EditDrawingAnnotationController((Context) dialog.mContextRef.get(), new DrawingDelegate(dialog)))
                .setAnchorView(anchorLayout);
        dialog.colorPicker.setOnColorPickerTouched(new ColorPickerTouchListener(dialog));
        EditShapeView shapeView = dialog.shapeView;
        // shapeView may still be unset at this point, so the Pick draw type is applied only when
        // it exists.
        if (shapeView != null) {
            shapeView.setDrawType(AnnotationDrawType.Pick);
        }
    }
}
