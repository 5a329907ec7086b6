/*
 * Lets the user pick an existing shape and reshape it. A tap selects a hit shape: a clone becomes
 * the working copy, the original is hidden, and a type-specific ShapeDetailModifier edits the
 * clone. During a grabbed drag the clone's changes are copied back into the original and reported
 * to the delegate, and draw paints the clone and reports the selection state each time it runs.
 * Clearing drops the clone and its handler and makes the original visible again.
 */
package com.galvano.spoch.views.shapes.edit

import android.graphics.Canvas
import com.galvano.media.base.TimeDigitizer
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.ArrowShape
import com.galvano.spoch.views.shapes.BezierCurveShape
import com.galvano.spoch.views.shapes.BoxShape
import com.galvano.spoch.views.shapes.CircleShape
import com.galvano.spoch.views.shapes.EllipseShape
import com.galvano.spoch.views.shapes.LineShape
import com.galvano.spoch.views.shapes.PolygonShape
import com.galvano.spoch.views.shapes.PolylineShape
import com.galvano.spoch.views.shapes.Shape
import com.galvano.spoch.views.shapes.geom.Point2d

// Base Shape Modifier

class ShapeModifier(deviceInfo: DeviceInfo) : ShapeEditor(deviceInfo) {
    /**
     * The original shape from the delegate's list; clearSelection keeps this reference and only
     * resets its flags.
     */
    var selected: Shape? = null
    var working: Shape? = null
    var detailModifier: ShapeDetailModifier? = null
    /**
     * True only while the current press started on the working copy, which routes drag and release
     * to detailModifier.
     */
    var grabbed = false
    var modified = false

    override fun draw(canvas: Canvas) {
        if (working != null) {
            working!!.draw(canvas)
            delegate?.updateSelection(working!!.annotationId, true, modified)
        } else
            delegate?.updateSelection("", false, modified)
    }

    /**
     * A press off the working copy clears the selection unless it lands on the shape that is
     * already selected.
     */
    override fun onPress(point: Point2d) {
        grabbed = false
        if (working != null && working!!.hitTest(point)) {
            detailModifier!!.beginDrag(point)
            grabbed = true
        }
        if (!grabbed) {
            val s = findShapeAt(point)
            if (selected != s) {
                clearSelection()
            }
        }
    }

    override fun onDrag(point: Point2d) {
        if (detailModifier != null && grabbed) {
            detailModifier!!.dragTo(point)
            // Copying after every step keeps the hidden original in line with the clone, so the
            // delegate is handed the live shape.
            selected!!.copyFrom(working);
            delegate?.onShapeChanged(selected!!);

        } else {
            // Without a grab, the shape under the lifted finger is selected, so a tap selects it.
            val s = findShapeAt(point)
            if (s != null) {
                select(s)
            }
        }
    }

    override fun onRelease(point: Point2d) {
        if (detailModifier != null && grabbed)
            detailModifier!!.endDrag(point)
    }

    override fun onTimeUpdate(frameTime: Double, timeDigitizer: TimeDigitizer) {
        clearSelection()
    }

    fun findShapeAt(point: Point2d): Shape? {
        val shapes = delegate!!.getShapes()
        // Searching from the end returns the last matching shape in the list, so a later shape
        // wins over an earlier one where they overlap.
        for (s in shapes.indices.reversed()) {
            if (shapes[s].hitTest(point)) {
                return shapes[s]
            }
        }
        return null
    }

    fun select(s: Shape) {
        selected = s
        working = s.clone()
        if (working != null) {
            working!!.annotationId = selected!!.annotationId
            // The first matching branch wins, and a type with no handler leaves the shape
            // unselectable.
            detailModifier = when (working!!) {
                is LineShape -> {
                    LineShapeModifier(working as LineShape)
                }
                is ArrowShape -> {
                    ArrowShapeModifier(working as ArrowShape)
                }
                is BoxShape -> {
                    BoxShapeModifier(working as BoxShape)
                }
                is EllipseShape -> {
                    EllipseShapeModifier(working as EllipseShape)
                }
                is CircleShape -> {
                    CircleShapeModifier(working as CircleShape)
                }
                is PolylineShape -> {
                    PolylineShapeModifier(working as PolylineShape)
                }
                is PolygonShape -> {
                    PolygonShapeModifier(working as PolygonShape)
                }
                is BezierCurveShape -> {
                    BezierCurveShapeModifier(working as BezierCurveShape)
                }
                else -> {
                    null
                }
            }
        }
        if (detailModifier == null) {
            selected = null
            working = null
            return
        }
        detailModifier!!.setTolerance(getTolerance());
        working?.selected = true;
        // The original is hidden while draw paints its clone in its place.
        selected!!.visible = false;
    }

    fun clearSelection() {
        working = null
        detailModifier = null
        selected?.selected = false;
        selected?.visible = true;
    }
}
