/*
 * Routes touch events between a shape editor and the shape-selection modifier. When the editor is
 * itself a ShapeModifier, every event goes straight to it; otherwise a press picks the target, and
 * selectedKey remembers it so the matching drag and release follow the same path. Time updates and
 * commitEdit end any selection.
 */
package com.galvano.spoch.views.shapes.edit

import android.graphics.Canvas
import com.galvano.media.base.TimeDigitizer
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.Shape
import com.galvano.spoch.views.shapes.geom.Point2d

open class ShapeSelectionStateHandler(deviceInfo: DeviceInfo) : ShapeEditor(deviceInfo) {
    open var editor: ShapeEditor? = null

    @JvmField
    var modifier: ShapeModifier? = null
    var selectedKey: String? = null

    override fun draw(canvas: Canvas) {
        if (modifier != null && modifier!!.selected != null) {
            modifier!!.draw(canvas)
        }
        editor?.draw(canvas)
    }

    override fun setColor(color: Int) {
        editor?.setColor(color)
    }

    override fun onPress(point: Point2d) {
        if (editor is ShapeModifier) {
            (editor as ShapeModifier).modified = true;
            editor!!.onPress(point)
            return
        }

        // A selection counts only when the modifier has an original and its working copy is marked
        // selected, as ShapeModifier.select sets it.
        val hasSelection = modifier?.let { it.selected != null && it.working?.selected == true }
        // An empty key sends the following drag and release to the editor; only a press on the
        // selected shape sets a non-empty key.
        selectedKey = ""
        if (hasSelection == true) {
            val s = modifier?.selected
            if (s != null) {
                s.selected = true;
                if (s.hitTest(point)) {
                    selectedKey = s.annotationId
                    modifier?.onPress(point)
                } else {
                    // A press off the selected shape drops the selection and goes to the editor
                    // instead, so it can start something new.
                    modifier?.clearSelection()
                    editor?.onPress(point)
                }
                return;
            }
        }
        if (editor != null) {
            editor!!.onPress(point)
        }
    }

    override fun onDrag(point: Point2d) {
        if (editor is ShapeModifier) {
            editor!!.onDrag(point)
            return
        }

        if (selectedKey.isNullOrEmpty()) {
            editor?.onDrag(point)
        } else {
            modifier?.onDrag(point)
        }
    }

    override fun onRelease(point: Point2d) {
        if (editor is ShapeModifier) {
            editor!!.onRelease(point)
            return
        }

        if (selectedKey.isNullOrEmpty()) {
            editor?.onRelease(point)
        } else {
            modifier?.onRelease(point)
        }
    }

    override fun onTimeUpdate(frameTime: Double, timeDigitizer: TimeDigitizer) {
        editor?.onTimeUpdate(frameTime, timeDigitizer)
        modifier?.clearSelection()
    }

    fun commitEdit() {
        editor?.finish()
        val selected = modifier?.selected;
        if (selected == null) {
            return
        }
        val mod = modifier?.working?.selected
        if (mod != true) {
            return
        }
        // The shape is looked up by annotation id in this handler's own delegate list and made
        // visible again once the selection is cleared.
        val shape = delegate!!.getShapes().find { a -> a.annotationId == selected.annotationId }
        if (shape != null) {
            modifier?.modified = true
            modifier?.clearSelection();
            shape.visible = true;
        }
    }
}
