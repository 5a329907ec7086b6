/*
 * Stack changes refresh save, undo and redo through updateUndoRedoState. A cleared selection
 * refreshes the clear and update controls through updateButtons. A highlight records the shape's
 * id and may toggle the done view, and getSelectedIndex picks a fixed value by device type.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import android.view.View;

import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.models.videos.annotations.AnnotationColorType;
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet;
import com.galvano.spoch.models.videos.draft.AnnotationChangeSetStack;
import com.galvano.spoch.views.shapes.color.RGBA;
import com.galvano.spoch.views.widgets.EditShapeView;

/**
 * Wraps the host's EditDelegate. Time, colors and change sets pass straight through,
 * while stack and highlight events update the dialog.
 */
class DrawAnnotationEditDelegate implements EditShapeView.DrawEditDelegate {

    public final DrawAnnotationDialog dialog;
    public final EditShapeView.EditDelegate delegate;

    public DrawAnnotationEditDelegate(DrawAnnotationDialog dialog, EditShapeView.EditDelegate delegate) {

        this.dialog = dialog;
        this.delegate = delegate;
    }

    /**
     * Always true, so the shape view draws whenever it asks.
     */
    @Override
    public boolean shouldDraw() {
        return true;
    }

    @Override
    public double getCurrentTime() {
        return delegate.getCurrentTime();
    }

    @Override
    public void setShapeColor(int argb) {
        delegate.setShapeColor(argb);
    }

    @Override
    public void onChangeSetApplied(AnnotationChangeSet changeSet) {
        delegate.onChangeSetApplied(changeSet);
    }

    @Override
    public void onDrawStackChanged(AnnotationChangeSetStack changeSetStack) {
        dialog.updateUndoRedoState(changeSetStack);
    }

    /**
     * The highlighted id is always recorded, even when the done view is left unchanged.
     */
    @Override
    public void setShapeHighlight(String forAnnotationId, boolean dragging, boolean isLocked) {

        dialog.highlightKey = forAnnotationId;

        // The done view changes only while the mask tag is false. It is shown only for a shape
        // that is both locked and being dragged.
        if (dialog.maskView != null && dialog.maskView.getTag() != null && !(Boolean) dialog.maskView.getTag()) {
            dialog.doneView.setVisibility(isLocked & dragging ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RGBA getShapeColor() {
        return delegate.getShapeColor();
    }

    @Override
    public TimeDigitizer getTimeDigitizer() {
        return delegate.getTimeDigitizer();
    }

    /**
     * Returns 16 on tablets and 14 otherwise, based on the dialog's injected DeviceInfo.
     */
    @Override
    public int getSelectedIndex() {

        if (dialog.deviceInfo.isTablet) {
            return 16;
        }

        return 14;
    }

    /**
     * Clearing the selection only refreshes the dialog's enabled controls.
     */
    @Override
    public void clearSelection() {
        dialog.updateButtons();
    }

    @Override
    public AnnotationColorType getColorType() {
        return delegate.getColorType();
    }

}
