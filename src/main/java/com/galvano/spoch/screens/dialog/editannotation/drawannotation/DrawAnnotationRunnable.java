/*
 * Runs one of two deferred actions chosen by actionId. Id 0 shows the annotation dialog of a
 * DrawAnnotationActivity. Any other id focuses the callout field of a DrawAnnotationDialog and
 * opens the keyboard for it.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

public final class DrawAnnotationRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    public DrawAnnotationRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                ((DrawAnnotationActivity) this.target).showAnnotationDialog();
                return;
            default:
                DrawAnnotationDialog drawAnnotationDialog = (DrawAnnotationDialog) this.target;
                // The field is made focusable in touch mode before requestFocus, because Android
                // refuses focus to a view that is not focusable; only then is the keyboard shown
                // for it.
                drawAnnotationDialog.calloutEditText.setFocusableInTouchMode(true);
                drawAnnotationDialog.calloutEditText.requestFocus();
                drawAnnotationDialog.showKeyboard(drawAnnotationDialog.calloutEditText);
                return;
        }
    }
}
