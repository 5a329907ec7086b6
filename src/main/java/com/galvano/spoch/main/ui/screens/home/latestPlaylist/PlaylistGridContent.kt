/*
 * Fills a lazy grid from one uiState snapshot, with one cell per thread and then a full-width
 * loader row while more items are fetched.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.galvano.spoch.main.ui.screens.home.components.ProgressLoader
import com.galvano.spoch.main.ui.screens.home.LatestThreadUiState
import com.galvano.spoch.main.utils.ScreenSize
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener
import kotlin.jvm.internal.Ref

/**
 * Implements Function1 so an instance can stand where a LazyGridScope content lambda is expected.
 * Its parameters go unchanged to each item's content.
 */
class PlaylistGridContent(
    private val uiState: LatestThreadUiState,
    private val clickListener: HomeLatestClickListener,
    private val screenSize: ScreenSize,
    private val floatRef: Ref.FloatRef,
    private val density: Density,
    private val cardHeight: MutableState<Dp>
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        lazyGridScope.items(
            count = uiState.threadsList.count(),
            key = { index ->
                (uiState.threadsList[index].id ?: NO_THREAD_ID_FOUND) +
                        (uiState.threadsList[index].context?.name ?: String())
            },
            contentType = { index -> uiState.threadsList[index]::class.java }
        ) { index ->
            LatestPlaylistItemContent(uiState, clickListener, screenSize, floatRef, density, cardHeight)
                .invoke(this, index)
        }

        if (uiState.isFetchingMoreItems) {
            lazyGridScope.item(
                span = { GridItemSpan(maxLineSpan) },
                content = { ProgressLoader() }
            )
        }
    }
}

private const val NO_THREAD_ID_FOUND = "NoThreadIdFound"
