package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.AnnotationDrawType;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.views.widgets.EditDrawingAnnotationController;
import com.galvano.spoch.views.widgets.EditShapeView;

/**
 * One listener class serves many controls, and actionId picks the handler. Only the default branch
 * expects an AlertDialog; all numbered ids expect the dialog.
 */
public final class DrawAnnotationClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public DrawAnnotationClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Delete the annotation being edited and record the deletion in the undo stack
                DrawAnnotationDialog drawAnnotationDialog = (DrawAnnotationDialog) this.target;
                Annotations annotations = drawAnnotationDialog.mShapeView.getAnnotations();
                // Scans from the end, so only the last annotation with the matching id is removed.
                // If none matches, nothing goes into the change set or the undo stack.
                int size = annotations.getItems().size() - 1;
                while (true) {
                    if (size < 0) {
                        break;
                    }
                    Annotation annotation = annotations.getItems().get(size);
                    if (annotation.getId().equals(drawAnnotationDialog.mAnnotationId)) {
                        annotations.getItems().remove(size);
                        EditShapeView editShapeView = drawAnnotationDialog.mShapeView;
                        // The deletion is recorded in the change set, which is then pushed onto
                        // the undo stack so undo can restore it.
                        editShapeView.changeSet.deleted(annotation);
                        editShapeView.changeSetStack.insert(editShapeView.changeSet);
                        break;
                    }
                    size--;
                }
                // The delegate must be the dialog's own delegate type. The player's current
                // position decides which shapes the refresh shows.
                double currentDuration = ((DrawAnnotationDialog$3) drawAnnotationDialog.delegate).mPlayerManager.getCurrentDuration();
                // The annotations are set back and refreshed even when nothing was removed.
                drawAnnotationDialog.mShapeView.setAnnotations(annotations);
                drawAnnotationDialog.mShapeView.refreshShapes(currentDuration);
                return;
            case 1:
                ((DrawAnnotationDialog) this.target).hideKeyboard(view);
                return;
            case 2:
                ((DrawAnnotationDialog) this.target).clearCaptionFocus();
                return;
            // Each pair of ids (3/4, 5/6, 7/8, 17/18) runs the same handler.
            case 3:
                ((DrawAnnotationDialog) this.target).onUndoClicked();
                return;
            case 4:
                ((DrawAnnotationDialog) this.target).onUndoClicked();
                return;
            case 5:
                ((DrawAnnotationDialog) this.target).onRedoClicked();
                return;
            case 6:
                ((DrawAnnotationDialog) this.target).onRedoClicked();
                return;
            case 7:
                ((DrawAnnotationDialog) this.target).onCalloutClicked();
                return;
            case 8:
                ((DrawAnnotationDialog) this.target).onCalloutClicked();
                return;
            case 9:
                DrawAnnotationDialog drawAnnotationDialog9 = (DrawAnnotationDialog) this.target;
                int checkedRadioButtonId3 = drawAnnotationDialog9.mGBArrowStyle.getCheckedRadioButtonId();
                // Arrow by default; a checked dashed button gives DashedArrow and a checked wave
                // button gives WaveArrow.
                AnnotationDrawType annotationDrawType3 = AnnotationDrawType.Arrow;
                if (checkedRadioButtonId3 == drawAnnotationDialog9.mRBDashed.getId()) {
                    annotationDrawType3 = AnnotationDrawType.DashedArrow;
                } else if (checkedRadioButtonId3 == drawAnnotationDialog9.mRBWave.getId()) {
                    annotationDrawType3 = AnnotationDrawType.WaveArrow;
                }
                drawAnnotationDialog9.mDrawingAnnotationController.updateArrowType(annotationDrawType3);
                return;
            case 10:
                DrawAnnotationDialog drawAnnotationDialog10 = (DrawAnnotationDialog) this.target;
                int checkedRadioButtonId4 = drawAnnotationDialog10.mGBArrowStyle.getCheckedRadioButtonId();
                // Same choice as the arrow case, for curves: BezierCurve, DashedBezierCurve or
                // WavyBezierCurve.
                AnnotationDrawType annotationDrawType4 = AnnotationDrawType.BezierCurve;
                if (checkedRadioButtonId4 == drawAnnotationDialog10.mRBDashed.getId()) {
                    annotationDrawType4 = AnnotationDrawType.DashedBezierCurve;
                } else if (checkedRadioButtonId4 == drawAnnotationDialog10.mRBWave.getId()) {
                    annotationDrawType4 = AnnotationDrawType.WavyBezierCurve;
                }
                drawAnnotationDialog10.mDrawingAnnotationController.updateArrowType(annotationDrawType4);
                return;
            case 11:
                DrawAnnotationDialog drawAnnotationDialog11 = (DrawAnnotationDialog) this.target;
                // Solid style: BezierCurve when the curve button is checked, else Arrow. Ids 12
                // and 13 do the same for dashed and wave.
                drawAnnotationDialog11.mDrawingAnnotationController.updateArrowType(drawAnnotationDialog11.mGroupLineCurve.getCheckedRadioButtonId() == drawAnnotationDialog11.mRBCurve.getId() ? AnnotationDrawType.BezierCurve : AnnotationDrawType.Arrow);
                return;
            case 12:
                DrawAnnotationDialog drawAnnotationDialog12 = (DrawAnnotationDialog) this.target;
                drawAnnotationDialog12.mDrawingAnnotationController.updateArrowType(drawAnnotationDialog12.mGroupLineCurve.getCheckedRadioButtonId() == drawAnnotationDialog12.mRBCurve.getId() ? AnnotationDrawType.DashedBezierCurve : AnnotationDrawType.DashedArrow);
                return;
            case 13:
                DrawAnnotationDialog drawAnnotationDialog13 = (DrawAnnotationDialog) this.target;
                drawAnnotationDialog13.mDrawingAnnotationController.updateArrowType(drawAnnotationDialog13.mGroupLineCurve.getCheckedRadioButtonId() == drawAnnotationDialog13.mRBCurve.getId() ? AnnotationDrawType.WavyBezierCurve : AnnotationDrawType.WaveArrow);
                return;
            case 14:
                DrawAnnotationDialog drawAnnotationDialog14 = (DrawAnnotationDialog) this.target;
                // BezierCurveNoHead when the head button is checked, else Line. The type is stored
                // as the line view's tag before it is selected.
                AnnotationDrawType annotationDrawType5 = drawAnnotationDialog14.mGroupHead.getCheckedRadioButtonId() == drawAnnotationDialog14.mRBHead.getId() ? AnnotationDrawType.BezierCurveNoHead : AnnotationDrawType.Line;
                EditDrawingAnnotationController editDrawingAnnotationController = drawAnnotationDialog14.mDrawingAnnotationController;
                View lineView = editDrawingAnnotationController.lineView;
                if (annotationDrawType5 == null) {
                    AnnotationDrawType lineType = AnnotationDrawType.Line;
                    lineView.setTag(lineType);
                    editDrawingAnnotationController.selectType(editDrawingAnnotationController.lineView, lineType);
                } else {
                    lineView.setTag(annotationDrawType5);
                    editDrawingAnnotationController.selectType(editDrawingAnnotationController.lineView, annotationDrawType5);
                }
                return;
            case 15:
                DrawAnnotationDialog drawAnnotationDialog15 = (DrawAnnotationDialog) this.target;
                AnnotationDrawType annotationDrawType6 = drawAnnotationDialog15.mGroupHead.getCheckedRadioButtonId() == drawAnnotationDialog15.mRBHead.getId() ? AnnotationDrawType.BezierCurveNoHead : AnnotationDrawType.Line;
                EditDrawingAnnotationController editDrawingAnnotationController2 = drawAnnotationDialog15.mDrawingAnnotationController;
                View lineView2 = editDrawingAnnotationController2.lineView;
                if (annotationDrawType6 == null) {
                    AnnotationDrawType lineType2 = AnnotationDrawType.Line;
                    lineView2.setTag(lineType2);
                    editDrawingAnnotationController2.selectType(editDrawingAnnotationController2.lineView, lineType2);
                } else {
                    lineView2.setTag(annotationDrawType6);
                    editDrawingAnnotationController2.selectType(editDrawingAnnotationController2.lineView, annotationDrawType6);
                }
                return;
            case 16:
                DrawAnnotationDialog drawAnnotationDialog16 = (DrawAnnotationDialog) this.target;
                String obj = drawAnnotationDialog16.mETCaption.getText().toString();
                EditShapeView editShapeView3 = drawAnnotationDialog16.mShapeView;
                // An empty caption removes the current callout and redraws. Otherwise the text
                // becomes the callout. The keyboard is hidden in both cases.
                if (TextUtils.isEmpty(obj)) {
                    editShapeView3.removeCurrentCallout();
                    drawAnnotationDialog16.refreshShapes();
                } else {
                    editShapeView3.setCallout(drawAnnotationDialog16.mETCaption.getText().toString());
                }
                drawAnnotationDialog16.hideKeyboard(drawAnnotationDialog16.mETCaption);
                return;
            case 17:
                ((DrawAnnotationDialog) this.target).updateUndoRedoButtons();
                return;
            case 18:
                ((DrawAnnotationDialog) this.target).updateUndoRedoButtons();
                return;
            // Any unlisted id dismisses the target as an AlertDialog.
            default:
                ((AlertDialog) this.target).dismiss();
                return;
        }
    }
}
