/*
 * Binds an EditShapeView to the player and time digitizer. It sets the view's annotations and
 * subject, then installs a delegate that supplies the current time, drawing color, color type and
 * size index. Finally it redraws the shapes for the player's current frame. The color starts as
 * the given value and is held in a local captured by the delegate, so `setShapeColor` changes what
 * `getShapeColor` returns for that view only.
 */
package com.galvano.spoch.views.widgets

import android.content.Context
import android.content.res.Configuration
import com.galvano.media.base.GalvanoPlayer
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.ui.GalvanoPlayerController
import com.galvano.spoch.models.videos.annotations.AnnotationColorType
import com.galvano.spoch.models.videos.annotations.Annotations
import com.galvano.spoch.utils.VideoComponentSubjectImplement
import com.galvano.spoch.views.shapes.color.DrawingColor
import com.galvano.spoch.views.shapes.color.RGBA

class ShapeView private constructor() {
    companion object {
        fun bindWithDefaultColor(
            context: Context,
            view: EditShapeView,
            controller: GalvanoPlayerController,
            player: GalvanoPlayer,
            digitizer: TimeDigitizer,
            annotations: Annotations,
            implement: VideoComponentSubjectImplement
        ) {
            // Binds with red as both the drawing color and the color type.
            bind(context, view, controller, player, digitizer, annotations, DrawingColor.red, AnnotationColorType.AnnotationTypeRed, implement)
        }
        fun bind(
            context: Context,
            view: EditShapeView,
            controller: GalvanoPlayerController,
            player: GalvanoPlayer,
            digitizer: TimeDigitizer,
            annotations: Annotations,
            color: RGBA,
            colorType: AnnotationColorType,
            implement: VideoComponentSubjectImplement
        ) {
            view.annotations = annotations
            view.subject = implement
            val deviceInfo2 = view.deviceInfo2
            // Each `bind` call has its own copy, updated by `setShapeColor` and read by
            // `getShapeColor`.
            var annotationColor = color
            view.setDelegate(object: ShapeViewBase.Delegate{
                override fun getTimeDigitizer() = digitizer
                // The position is snapped to a whole frame before conversion, so the time in
                // seconds always matches a frame boundary.
                override fun getCurrentTime(): Double {
                    val currentTime = player.currentPosition
                    return digitizer.frameToSeconds(digitizer.millisToFrame(currentTime))
                }
                override fun getShapeColor() = annotationColor
                override fun getColorType() = colorType
                // Highlight and selection requests are ignored by this delegate.
                override fun setShapeHighlight(
                    type: String,
                    isHighlighted: Boolean,
                    fromPauseHighlight: Boolean
                ) { }
                override fun clearSelection() =
                    Unit
                // Shapes are drawn only while the player is not playing.
                override fun shouldDraw() = !player.isPlaying
                override fun getSelectedIndex(): Int {
                    // Tablets get 16 and phones 14. A tablet in landscape gets 24, while a phone
                    // in landscape stays at 14.
                    var selectedIndex = if (deviceInfo2.isTablet) 16 else 14
                    val configuration = context.resources.configuration
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && deviceInfo2.isTablet) {
                        selectedIndex = 24
                    }
                    return selectedIndex
                }
                override fun setShapeColor(argb: Int) {
                    annotationColor = RGBA.fromArgb(argb)
                }
            })
            // Runs after the delegate is installed, so the view shows the current frame's shapes
            // as soon as it is bound.
            val frame = digitizer.millisToFrame(player.currentPosition)
            view.refreshShapesForFrame(frame)
        }
    }
}
