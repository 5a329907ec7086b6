/*
 * Receives a video frame bitmap and opens the drawing screen so a new reply can be drawn over the
 * given annotation. In mode 0 it stores the bitmap in the VideoFrameImageManager singleton and
 * asks the view model to open the screen. The stored frame is not cleared here. Any other mode
 * first sends the bitmap through processImageForDrawing with a fresh mode-0 callback, so the
 * screen opens only with the processed frame.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Bitmap

import com.galvano.spoch.applications.singletons.VideoFrameImageManager
import com.galvano.spoch.main.utils.isOrientationLocked
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity
import com.galvano.spoch.views.widgets.ShapeViewBase

import kotlin.Unit

class AnnotationBitmapCallback(
    private val fragment: VideoAnnotationReplyFragment,
    private val delegate: ShapeViewBase.Delegate,
    private val annotation: CanvasAnnotation,
    private val mode: Int
) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        val fragment = fragment
        with(fragment) {
            when (mode) {
                0 -> {
                    VideoFrameImageManager.getInstance().frameImage = bitmap
                    // When the device orientation is locked this stays null and no orientation is
                    // forced; otherwise the screen is pinned to the current orientation, so a
                    // landscape device gives Landscape.
                    val forcedOrientation = if (requireContext().isOrientationLocked()) {
                        null
                    } else {
                        if (resources.configuration.orientation == ORIENTATION_PORTRAIT) DrawAnnotationActivity.TargetOrientation.Portrait else DrawAnnotationActivity.TargetOrientation.Landscape
                    }
                    // Posting defers the launch to the view's message queue; with no view nothing
                    // opens and the stored frame stays set.
                    view?.post {
                        // Checked when the posted block runs, because the fragment may have paused
                        // or detached after the frame arrived.
                        if (fragment.isResumed && !fragment.isDetached) {
                            // No annotations list is passed, so the drawing screen opens for a new
                            // reply.
                            viewModel.showDrawAnnotationScreen(
                                replyHandler!!,
                                requireContext(),
                                annotation,
                                null,
                                delegate,
                                forcedOrientation
                            )
                        }
                    }
                }

                else -> {
                    // Prepare the frame first, then come back in mode 0 with the result
                    viewModel.videoUtil.processImageForDrawing(
                        bitmap,
                        AnnotationBitmapCallback(fragment, delegate, annotation, 0)
                    )
                }
            }
        }
    }
}
