/*
 * Handles button clicks in the drawing-annotation dialog, choosing the action by a numeric id
 * fixed when the listener is built. Ids 0 through 18 cast target to DrawAnnotationDialog, and any
 * other id casts it to AlertDialog, so each listener must be paired with a target of the matching
 * type or onClick throws ClassCastException. Most ids forward to one dialog method: undo, redo,
 * dismiss, keyboard handling, reply settings. The others read radio-group selections to pick an
 * AnnotationDrawType for the drawing controller, apply or clear the callout text, or delete the
 * highlighted annotation and push that change onto the shape view's undo stack.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.AnnotationDrawType;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.views.widgets.EditDrawingAnnotationController;
import com.galvano.spoch.views.widgets.EditShapeView;

public final class DrawAnnotationClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick and stays fixed for the listener's lifetime.
     */
    public final int actionId;
    /**
     * Object the action works on; its runtime type must match the cast made by the chosen actionId
     * branch.
     */
    public final Object target;

    public DrawAnnotationClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Delete the annotation being edited and record the deletion in the undo stack
                DrawAnnotationDialog drawAnnotationDialog = (DrawAnnotationDialog) this.target;
                Annotations annotations = drawAnnotationDialog.shapeView.getAnnotations();
                // Scans from the last item backwards and stops at the first id equal to
                // highlightKey, so if several annotations share that id only the latest one is
                // removed. An empty list starts at -1 and removes nothing, but the shapes are
                // still reset and refreshed below.
                int size = annotations.getItems().size() - 1;
                while (true) {
                    if (size < 0) {
                        break;
                    }
                    Annotation annotation = annotations.getItems().get(size);
                    if (annotation.getId().equals(drawAnnotationDialog.highlightKey)) {
                        annotations.getItems().remove(size);
                        EditShapeView editShapeView = drawAnnotationDialog.shapeView;
                        // The deleted annotation is recorded in changeSet before that changeSet is
                        // pushed, so the stacked entry contains the deletion; the loop breaks
                        // right after the index-based remove, so the shifted indices are never
                        // read.
                        editShapeView.changeSet.deleted(annotation);
                        editShapeView.changeSetStack.insert(editShapeView.changeSet);
                        break;
                    }
                    size--;
                }
                // The delegate must be a DrawAnnotationEditDelegate for this cast. Its current
                // time is passed to refreshShapes after the list, changed or not, is set back on
                // the shape view.
                double currentDuration = ((DrawAnnotationEditDelegate) drawAnnotationDialog.delegate).delegate.getCurrentTime();
                drawAnnotationDialog.shapeView.setAnnotations(annotations);
                drawAnnotationDialog.shapeView.refreshShapes(currentDuration);
                return;
            case 1:
                ((DrawAnnotationDialog) this.target).hideKeyboard(view);
                return;
            case 2:
                ((DrawAnnotationDialog) this.target).dismissDialog2();
                return;
            case 3:
                ((DrawAnnotationDialog) this.target).removeAnnotationsAtPosition();
                return;
            case 4:
                ((DrawAnnotationDialog) this.target).removeAnnotationsAtPosition();
                return;
            // Ids 5 and 6 both undo, and ids 7 and 8 both redo, so two separate controls can share
            // each action.
            case 5:
                ((DrawAnnotationDialog) this.target).undoChange();
                return;
            case 6:
                ((DrawAnnotationDialog) this.target).undoChange();
                return;
            case 7:
                ((DrawAnnotationDialog) this.target).redoChange();
                return;
            case 8:
                ((DrawAnnotationDialog) this.target).redoChange();
                return;
            case 9:
                DrawAnnotationDialog drawAnnotationDialog9 = (DrawAnnotationDialog) this.target;
                // Arrow family: secondToolView checked gives DashedArrow, thirdToolView gives
                // WaveArrow, and anything else, including no selection (-1), keeps plain Arrow.
                int checkedRadioButtonId3 = drawAnnotationDialog9.secondGroup.getCheckedRadioButtonId();
                AnnotationDrawType annotationDrawType3 = AnnotationDrawType.Arrow;
                if (checkedRadioButtonId3 == drawAnnotationDialog9.secondToolView.getId()) {
                    annotationDrawType3 = AnnotationDrawType.DashedArrow;
                } else if (checkedRadioButtonId3 == drawAnnotationDialog9.thirdToolView.getId()) {
                    annotationDrawType3 = AnnotationDrawType.WaveArrow;
                }
                drawAnnotationDialog9.drawingController.updateArrowType(annotationDrawType3);
                return;
            case 10:
                DrawAnnotationDialog drawAnnotationDialog10 = (DrawAnnotationDialog) this.target;
                // Same test as action 9, but for curves: secondToolView gives DashedBezierCurve,
                // thirdToolView gives WavyBezierCurve, and otherwise BezierCurve.
                int checkedRadioButtonId4 = drawAnnotationDialog10.secondGroup.getCheckedRadioButtonId();
                AnnotationDrawType annotationDrawType4 = AnnotationDrawType.BezierCurve;
                if (checkedRadioButtonId4 == drawAnnotationDialog10.secondToolView.getId()) {
                    annotationDrawType4 = AnnotationDrawType.DashedBezierCurve;
                } else if (checkedRadioButtonId4 == drawAnnotationDialog10.thirdToolView.getId()) {
                    annotationDrawType4 = AnnotationDrawType.WavyBezierCurve;
                }
                drawAnnotationDialog10.drawingController.updateArrowType(annotationDrawType4);
                return;
            case 11:
                DrawAnnotationDialog drawAnnotationDialog11 = (DrawAnnotationDialog) this.target;
                // Here the style is fixed and firstGroup picks the shape: secondRadio checked
                // gives BezierCurve, otherwise Arrow. Actions 12 and 13 apply the same test for
                // the dashed and wavy pairs.
                drawAnnotationDialog11.drawingController.updateArrowType(drawAnnotationDialog11.firstGroup.getCheckedRadioButtonId() == drawAnnotationDialog11.secondRadio.getId() ? AnnotationDrawType.BezierCurve : AnnotationDrawType.Arrow);
                return;
            case 12:
                DrawAnnotationDialog drawAnnotationDialog12 = (DrawAnnotationDialog) this.target;
                drawAnnotationDialog12.drawingController.updateArrowType(drawAnnotationDialog12.firstGroup.getCheckedRadioButtonId() == drawAnnotationDialog12.secondRadio.getId() ? AnnotationDrawType.DashedBezierCurve : AnnotationDrawType.DashedArrow);
                return;
            case 13:
                DrawAnnotationDialog drawAnnotationDialog13 = (DrawAnnotationDialog) this.target;
                drawAnnotationDialog13.drawingController.updateArrowType(drawAnnotationDialog13.firstGroup.getCheckedRadioButtonId() == drawAnnotationDialog13.secondRadio.getId() ? AnnotationDrawType.WavyBezierCurve : AnnotationDrawType.WaveArrow);
                return;
            case 14:
                DrawAnnotationDialog drawAnnotationDialog14 = (DrawAnnotationDialog) this.target;
                // thirdRadio checked in thirdGroup selects BezierCurveNoHead, otherwise Line; the
                // type is stored as the line button's tag and then the button is selected with
                // that same type.
                AnnotationDrawType annotationDrawType5 = drawAnnotationDialog14.thirdGroup.getCheckedRadioButtonId() == drawAnnotationDialog14.thirdRadio.getId() ? AnnotationDrawType.BezierCurveNoHead : AnnotationDrawType.Line;
                EditDrawingAnnotationController editDrawingAnnotationController = drawAnnotationDialog14.drawingController;
                View lineView = editDrawingAnnotationController.lineButton;
                if (annotationDrawType5 == null) {
                    AnnotationDrawType lineType = AnnotationDrawType.Line;
                    lineView.setTag(lineType);
                    editDrawingAnnotationController.selectButton(editDrawingAnnotationController.lineButton, lineType);
                } else {
                    lineView.setTag(annotationDrawType5);
                    editDrawingAnnotationController.selectButton(editDrawingAnnotationController.lineButton, annotationDrawType5);
                }
                return;
            case 15:
                DrawAnnotationDialog drawAnnotationDialog15 = (DrawAnnotationDialog) this.target;
                // Same selection and tagging as action 14.
                AnnotationDrawType annotationDrawType6 = drawAnnotationDialog15.thirdGroup.getCheckedRadioButtonId() == drawAnnotationDialog15.thirdRadio.getId() ? AnnotationDrawType.BezierCurveNoHead : AnnotationDrawType.Line;
                EditDrawingAnnotationController editDrawingAnnotationController2 = drawAnnotationDialog15.drawingController;
                View lineView2 = editDrawingAnnotationController2.lineButton;
                if (annotationDrawType6 == null) {
                    AnnotationDrawType lineType2 = AnnotationDrawType.Line;
                    lineView2.setTag(lineType2);
                    editDrawingAnnotationController2.selectButton(editDrawingAnnotationController2.lineButton, lineType2);
                } else {
                    lineView2.setTag(annotationDrawType6);
                    editDrawingAnnotationController2.selectButton(editDrawingAnnotationController2.lineButton, annotationDrawType6);
                }
                return;
            case 16:
                DrawAnnotationDialog drawAnnotationDialog16 = (DrawAnnotationDialog) this.target;
                // TextUtils.isEmpty treats null and "" as empty. Empty text removes the current
                // callout and redraws, and any other text becomes the callout. In both cases the
                // keyboard is then hidden through hideKeyboardAndRestore.
                String calloutText = drawAnnotationDialog16.calloutEditText.getText().toString();
                EditShapeView editShapeView3 = drawAnnotationDialog16.shapeView;
                if (TextUtils.isEmpty(calloutText)) {
                    editShapeView3.removeCurrentCallout();
                    drawAnnotationDialog16.refreshShapes();
                } else {
                    editShapeView3.setCallout(drawAnnotationDialog16.calloutEditText.getText().toString());
                }
                drawAnnotationDialog16.hideKeyboardAndRestore(drawAnnotationDialog16.calloutEditText);
                return;
            case 17:
                ((DrawAnnotationDialog) this.target).showReplySettings();
                return;
            case 18:
                ((DrawAnnotationDialog) this.target).showReplySettings();
                return;
            // Every id outside 0 through 18 treats target as an AlertDialog and dismisses it; for
            // example, id 19 with an AlertDialog target closes that dialog.
            default:
                ((AlertDialog) this.target).dismiss();
                return;
        }
    }
}
