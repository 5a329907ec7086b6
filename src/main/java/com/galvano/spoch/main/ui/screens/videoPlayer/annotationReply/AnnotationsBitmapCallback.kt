/*
 * Receives a video frame bitmap and, in mode 0, stores it in the VideoFrameImageManager singleton.
 * It then opens the drawing screen with the targeted annotation plus the reply's full Annotations,
 * so existing drawings can be changed. Unlike AnnotationBitmapCallback, it hands over the shape
 * view's own delegate rather than one given at construction. The stored frame is not cleared here.
 * The reply is only passed on to the mode-0 callback built in the other branch.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Bitmap

import com.galvano.spoch.applications.singletons.VideoFrameImageManager
import com.galvano.spoch.main.utils.isOrientationLocked
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.models.videos.annotations.Annotations
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity

import kotlin.Unit

/**
 * Opens the drawing screen on the reply's annotations for editing. Non-zero modes pre-process the
 * frame first.
 */
class AnnotationsBitmapCallback(
    private val fragment: VideoAnnotationReplyFragment,
    private val reply: AnnotationRepliesModel,
    private val annotations: Annotations,
    private val targetedAnnotation: CanvasAnnotation,
    private val mode: Int
) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        val fragment = fragment
        with(fragment) {
            when (mode) {
                0 -> {
                    VideoFrameImageManager.getInstance().frameImage = bitmap
                    // Null when the device orientation is locked, so none is forced; otherwise the
                    // current orientation, for example Portrait on a portrait device.
                    val forcedOrientation =
                        if (requireContext().isOrientationLocked()) {
                            null
                        } else {
                            if (resources.configuration.orientation == ORIENTATION_PORTRAIT) DrawAnnotationActivity.TargetOrientation.Portrait else DrawAnnotationActivity.TargetOrientation.Landscape
                        }

                    view?.post {
                        // Checked when the posted block runs, because the fragment may have paused
                        // or detached after the frame arrived. If it did, nothing opens and the
                        // frame stays stored.
                        if (fragment.isResumed && !fragment.isDetached) {
                            viewModel.showDrawAnnotationScreen(
                                replyHandler!!,
                                requireContext(),
                                targetedAnnotation,
                                annotations,
                                mShapeView.delegate,
                                forcedOrientation
                            )
                        }
                    }
                }

                else -> {
                    // Prepare the frame first, then come back in mode 0 with the result
                    viewModel.videoUtil.processImageForDrawing(
                        bitmap,
                        AnnotationsBitmapCallback(fragment, reply, annotations, targetedAnnotation, 0)
                    )
                }
            }
        }
    }
}
