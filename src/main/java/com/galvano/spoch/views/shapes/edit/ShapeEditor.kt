/*
 * Common base for the touch-driven shape editors: callers feed onPress, onDrag and onRelease with
 * points, call draw to paint and onTimeUpdate when playback time moves, while edits go back
 * through the Delegate. The tolerance handed to drag handlers and creation clamping scales with
 * the view size.
 */
package com.galvano.spoch.views.shapes.edit

import android.graphics.Canvas
import com.galvano.media.base.TimeDigitizer
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.Shape
import com.galvano.spoch.views.shapes.SizeF
import com.galvano.spoch.views.shapes.color.DrawingColor
import com.galvano.spoch.views.shapes.color.RGBA
import com.galvano.spoch.views.shapes.geom.Point2d
import java.util.EventListener

abstract class ShapeEditor(deviceInfo: DeviceInfo) : EventListener {
    val deviceInfo: DeviceInfo

    @JvmField
    var size: SizeF? = null

    fun getTolerance(): Double {
        // A width of 400 gives a tolerance of 20; before a size is set it is 10.
        return if (size == null) 10.0 else size!!.width / 20.0
    }

    init {
        this.deviceInfo = deviceInfo
    }

    interface Delegate {
        fun updateSelection(key: String, selected: Boolean, modified: Boolean)
        fun onShapeChanged(shape: Shape)
        fun removeShape(shape: Shape)
        fun getShapes(): List<Shape>
    }

    @JvmField
    var delegate: Delegate? = null
    @JvmField
    var color: Int = RGBA.toArgb(DrawingColor.red)

    open fun draw(canvas: Canvas) {}

    open fun setColor(color: Int) {
        this.color = color
    }

    open fun onPress(point: Point2d) {
    }

    open fun finish() {}

    open fun onDrag(point: Point2d) {
    }

    open fun onRelease(point: Point2d) {
    }

    open fun onTimeUpdate(frameTime: Double, timeDigitizer: TimeDigitizer) {}
}
