/*
 * Handles the drawing screen's result for a brand-new reply. Both outcomes reset the active
 * dialog, but unlike the edit callback, repliesModel is not touched. On Done, the change set's
 * added annotations become a new reply at the shape view's current time, added in a view-model
 * coroutine. The color, visibility and frame image are restored right away without waiting for
 * that coroutine.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import android.view.View
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.views.shapes.color.RGBA
import kotlinx.coroutines.launch

import com.galvano.spoch.applications.singletons.VideoFrameImageManager
import com.galvano.spoch.main.ui.common.ActivityResultCallback
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity
import com.galvano.spoch.views.widgets.ShapeViewBase

class NewReplyResultCallback(
    private val fragment: VideoAnnotationReplyFragment,
    private val delegate: ShapeViewBase.Delegate
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any?) {
        val result = result as DrawAnnotationActivity.Result
        val fragment = fragment
        with(fragment) {
            viewModel.activeDialog = ActiveDrawingAnnotationDialog.NONE
            when (result) {
                is DrawAnnotationActivity.Result.Cancel -> {
                    // Changes cancelled, do nothing
                }

                is DrawAnnotationActivity.Result.Done -> {
                    val changes = result
                    viewModel.viewModelScope.launch {
                        viewModel.addNewReply(
                            mShapeView.delegate.getCurrentTime(),
                            changes.annotationChangeSet.addedAnnotations()
                        )
                    }
                    // The color goes to the delegate given at construction, which need not be
                    // mShapeView.delegate.
                    delegate.setShapeColor(RGBA.toArgb(changes.currentColor))
                    mShapeView.visibility = View.VISIBLE
                    VideoFrameImageManager.getInstance().frameImage = null
                }
            }
        }
    }
}
