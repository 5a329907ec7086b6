/*
 * Turns the dialog's dismissal into the activity's result, Done with the collected change set,
 * color and annotation lists when a change set exists, otherwise Cancel, then finishes the
 * activity.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation

import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationDialog

class DrawAnnotationDialogListener(private val activity: DrawAnnotationActivity) : BaseEditAnnotationDialog.CloseListener {

    override fun onDismiss() {
        val changeSet = activity.changeSet
        val result  = if (changeSet != null)
            DrawAnnotationActivity.Result.Done(changeSet, activity.currentColor!!, activity.deletedAnnotationIds, activity.addedAnnotations)
        else
            DrawAnnotationActivity.Result.Cancel

        activity.activityResultService.sendResult(activity, result)
        activity.finish()
    }
}
