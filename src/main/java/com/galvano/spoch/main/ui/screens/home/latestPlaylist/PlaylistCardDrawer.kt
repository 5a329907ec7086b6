/*
 * Paints a card background in two layers: a light grey rectangle sized from the screen, then a
 * black rectangle as wide as the drawing area and as tall as the shared maxHeight, in pixels.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.galvano.spoch.main.utils.ScreenSize
import kotlin.jvm.internal.Ref

internal class PlaylistCardDrawer(
    private val screenSize: ScreenSize,
    private val maxHeight: Ref.FloatRef,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = with(scope) { screenSize.width.toPx() }
        val height = with(scope) { screenSize.height.toPx() }

        scope.drawRect(
            color = Color(0xFFEFEFEF),
            size = Size(
                width = if (width > height)
                    width * 1.5f
                else
                    height * 1.5f,
                height = height
            )
        )

        // Unlike the screen-based grey layer, the black layer follows this cell's own width, and
        // it is drawn second so it sits on top.
        val drawnWidth = scope.size.width

        scope.drawRect(
            color = Color.Black,
            size = Size(
                width = drawnWidth,
                height = maxHeight.element
            )
        )
    }

}
