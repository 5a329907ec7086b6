/*
 * Used as an onGloballyPositioned callback, it copies each laid-out card's width, in dp, into a
 * shared state that serves as the card height. It also raises a shared pixel maximum of card
 * heights that PlaylistCardDrawer later reads; that maximum only grows and is never reset here.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

internal class CardHeightMeasurer(
    private val density: Density,
    private val maxHeight: Ref.FloatRef,
    private val heightState: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val width = with(density) { coordinates.size.width.toDp() } // Get width in dp
        heightState.value = width // Set height as width

        // Update maxHeight
        maxHeight.element = maxOf(
            maxHeight.element,
            coordinates.size.height.toFloat()
        )
    }
}
