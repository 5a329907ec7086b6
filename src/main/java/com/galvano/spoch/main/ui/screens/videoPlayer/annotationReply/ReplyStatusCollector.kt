/*
 * Drives the reply screen from load status values: Loading shows the bottom compose view, Error
 * hides it, and Success wires the loaded thread into the controller, player and shape view before
 * hiding it. On success it also schedules a delayed seek to the selected reply, restores whichever
 * drawing dialog was active, and jumps to the canvas annotation when that annotation is the
 * selected one. Any value that is not a ResultStatus throws ClassCastException.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import android.view.View
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.models.videos.annotations.AnnotationColorType
import com.galvano.spoch.views.shapes.color.DrawingColor
import com.galvano.spoch.views.widgets.ShapeView
import kotlinx.coroutines.flow.FlowCollector

class ReplyStatusCollector(
    private val fragment: VideoAnnotationReplyFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (val result = value as ResultStatus) {
            is ResultStatus.Success -> {

                // Keeps only the enabled autoplay times and multiplies each timer by 1000, so a
                // timer of 5 becomes 5000L.
                val autoPlayClickEnabled =
                    fragment.viewModel.userAppSettings!!.playback.autoPlay.autoplayTimes
                        .filter { it.isEnabled }
                        .map { it.autoplayTimer * 1000L }

                fragment.controller.setAnnotationPauseIntervals(autoPlayClickEnabled)

                // apply returns the thread itself, so the let block below receives it after the
                // controller and player have been given their sources and annotation times; a null
                // thread fails at thread!!.
                fragment.viewModel.thread.apply {
                    fragment.controller.setVideoSources(fragment.viewModel.replies)
                    fragment.player.setAnnotationTimes(
                        fragment.viewModel.extras
                    )
                }.let { thread ->
                    ShapeView.bind(
                        context = fragment.requireContext(),
                        view = fragment.binding!!.shapeView,
                        controller = fragment.controller,
                        player = fragment.player,
                        digitizer = fragment.viewModel.timeDigitizer!!,
                        annotations = thread!!.threadContentVideo.annotations,
                        color = DrawingColor.red,
                        colorType = AnnotationColorType.AnnotationTypeRed,
                        implement = fragment.viewModel.videoComponentSubject,
                    )
                    fragment.mShapeView = fragment.binding!!.shapeView
                }

                // The seek runs 300 ms later on the shape view's message queue instead of inside
                // this emit.
                fragment.binding!!.shapeView.postDelayed(
                    SelectedReplySeekRunnable(
                        fragment
                    ),
                    300
                )

                when (fragment.viewModel.activeDialog) {
                    ActiveDrawingAnnotationDialog.NONE -> Unit
                    ActiveDrawingAnnotationDialog.ADD -> {
                        fragment.bindShapeDelegate()
                    }

                    ActiveDrawingAnnotationDialog.EDIT -> {
                        fragment.observeReplies(null)
                    }
                }

                fragment.binding!!.composeBottom.visibility = View.GONE

                val selectedReply = fragment.viewModel.replyListState.value.selectedId
                // Seeks to the canvas annotation only when the selected reply id equals the canvas
                // annotation's id.
                if (selectedReply == fragment.viewModel.editorParams.annotationReplyCreatorWrapper.canvasAnnotation.id) {
                    fragment.seekToCanvasAnnotation()
                }

                return
            }

            is ResultStatus.Error -> {
                fragment.binding!!.composeBottom.visibility = View.GONE
                return
            }

            is ResultStatus.Loading -> {
                fragment.binding!!.composeBottom.visibility = View.VISIBLE
                return
            }
        }
    }
}
