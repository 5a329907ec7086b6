/*
 * Handles the drawing screen's result after an existing reply was edited. Both outcomes first
 * clear the view model's active dialog and repliesModel, and Cancel leaves everything else alone.
 * Done applies the returned change set to the reply's annotation list. If nothing is left it
 * deletes the reply by id in a coroutine; otherwise it stores the new list. It then restores the
 * shape view's color and visibility and drops the shared frame image.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import android.view.View
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.models.videos.annotations.Annotation as AnnotationModel
import com.galvano.spoch.views.shapes.color.RGBA
import kotlinx.coroutines.launch

import com.galvano.spoch.applications.singletons.VideoFrameImageManager
import com.galvano.spoch.main.ui.common.ActivityResultCallback
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity

import java.util.ArrayList

class AnnotationDrawResultCallback(
    private val fragment: VideoAnnotationReplyFragment,
    private val replies: ArrayList<AnnotationModel>,
    private val reply: AnnotationRepliesModel
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any?) {
        // Unchecked cast: a null or any non-Result value throws here, before any state is reset.
        val result = result as DrawAnnotationActivity.Result
        val fragment = fragment
        with(fragment) {
            viewModel.activeDialog = ActiveDrawingAnnotationDialog.NONE
            viewModel.repliesModel = null
            when (result) {
                is DrawAnnotationActivity.Result.Cancel -> {
                    // Changes cancelled, do nothing
                }

                is DrawAnnotationActivity.Result.Done -> {
                    val changes = result
                    // For example, a reply with one annotation whose change set removes it ends up
                    // empty, so it is deleted rather than kept with no annotations.
                    if (viewModel.applyChangeSet(
                            replies,
                            changes.annotationChangeSet
                        ).isEmpty()
                    ) {
                        viewModel.viewModelScope.launch { viewModel.deleteAnnotationReply(reply.id) }
                    } else {
                        viewModel.updateReplyById(
                            reply.id,
                            viewModel.applyChangeSet(
                                replies,
                                changes.annotationChangeSet
                            )
                        )
                    }
                    mShapeView.delegate.setShapeColor(RGBA.toArgb(changes.currentColor))
                    mShapeView.visibility = View.VISIBLE
                    VideoFrameImageManager.getInstance().frameImage = null
                }
            }
        }
    }
}
