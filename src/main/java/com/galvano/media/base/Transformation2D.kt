package com.galvano.media.base

import android.view.View

/**
 * Zoom and pan of the video: a uniform scale about the view's centre, then a translation in pixels.
 */
data class Transformation2D(
    val scale: Float,
    val translationX: Float,
    val translationY: Float,
)

/**
 * Gives a view the same zoom and pan as the video, so overlays stay on the picture.
 */
fun View.applyTransformation(transformation: Transformation2D) {
    scaleX = transformation.scale
    scaleY = transformation.scale
    translationX = transformation.translationX
    translationY = transformation.translationY
}
