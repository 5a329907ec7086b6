package com.galvano.spoch.main.ui.screens.invitation.acceptance.components

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class GalvanoCustomPainter(private val color: Color, private val size: Size): Painter() {

    // Return the size of this painter.
    override val intrinsicSize: Size get() = size


    // Fills the whole draw area with the color.
    override fun DrawScope.onDraw() {
        // Inside DrawScope, this.size is the draw area rather than the constructor size, so any
        // bounds get filled completely.
        drawRect(color, size = this.size)
    }
}
