/*
 * Renders one grid cell: a box whose background is painted by PlaylistCardDrawer, whose click runs
 * HomeClickAction, and whose layout feeds CardHeightMeasurer. The measurer and the drawer share
 * maxHeight, so every cell measured so far can raise the black band that each cell paints.
 * cardHeight carries the last measured width back into the preview card on the next composition.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.galvano.spoch.main.ui.screens.home.LatestThreadUiState
import com.galvano.spoch.main.ui.screens.home.components.showPlaylistPreviewCard
import com.galvano.spoch.main.utils.ScreenSize
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener
import kotlin.jvm.internal.Ref

internal class LatestPlaylistItemContent(
    private val uiState: LatestThreadUiState,
    private val clickListener: HomeLatestClickListener,
    private val screenSize: ScreenSize,
    private val maxHeight: Ref.FloatRef,
    private val density: Density,
    private val cardHeight: MutableState<Dp>
) {
    /**
     * The Composable function that draws each item in the grid.
     *
     * @param scope The [LazyGridItemScope] providing scope for the item.
     * @param index The index of the item in the grid.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index comes from the grid and must lie within threadsList; an out-of-range index throws.
        val thread = uiState.threadsList[index]

        Box(
            modifier = Modifier
                .drawBehind(PlaylistCardDrawer(screenSize, maxHeight))
                .clickable(
                    onClick = remember(clickListener, thread) {
                        // Keyed on listener and thread, so the same click action is reused across
                        // recompositions until either of them changes.
                        HomeClickAction(thread, clickListener)
                    }
                )
                .onGloballyPositioned(CardHeightMeasurer(density, maxHeight, cardHeight))
        ) {
            // Threads of other content types keep the clickable, painted box but show no card
            // inside it.
            if (thread.contentType == ThreadContentType.Playlist) {
                // cardHeight.value.value is the raw dp number as a Float, so a 180.dp width passes
                // 180f.
                showPlaylistPreviewCard(thread, clickListener, cardHeight.value.value)
            }
        }
    }
}
