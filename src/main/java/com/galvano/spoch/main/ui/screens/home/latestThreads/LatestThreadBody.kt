/*
 * Shows the thread list as a vertical grid whose column count adapts to the screen width, with a
 * spacer on each side on tablets and a full-width loader at the end while more items are being
 * fetched. Each cell is a clickable box that renders a video card or a playlist card, depending on
 * the item's content type. The box's draw callback records the laid-out cell width in pixels. The
 * later layout callbacks convert that width to dp and store it in a remembered state. Each card
 * receives that state's value as its preferred width, so a stored width makes the cards recompose
 * at the measured size.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.ui.screens.home.LatestThreadUiState
import com.galvano.spoch.main.ui.screens.home.coerceWidth
import com.galvano.spoch.main.ui.screens.home.components.showHorizontalSpace
import com.galvano.spoch.main.ui.screens.home.components.showPlaylistPreviewCard
import com.galvano.spoch.main.ui.screens.home.components.ProgressLoader
import com.galvano.spoch.main.ui.screens.home.components.ThreadPreviewCard
import com.galvano.spoch.main.ui.screens.home.latestPlaylist.HomeClickAction
import com.galvano.spoch.main.utils.ScreenSize
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener
import com.galvano.spoch.screens.fragment.home.OnVideoPreviewItemClickedListener

@Composable
fun LatestThreadBody(
    uiState: LatestThreadUiState,
    gridState: LazyGridState,
    clickListener: HomeLatestClickListener,
    videoPreviewClickListener: OnVideoPreviewItemClickedListener,
    deviceInfo: DeviceInfo?
) {
    // Lets this grid's scrolling be passed to an enclosing View-system nested-scroll parent.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    // Converts raw pixel dimensions to dp by dividing by the density; for example, 1080 px at
    // density 2.625 gives about 411 dp.
    val displayMetrics = LocalContext.current.resources.displayMetrics

    val density = LocalDensity.current

    val screenSize = ScreenSize(
        (displayMetrics.widthPixels / density.density).dp,
        (displayMetrics.heightPixels / density.density).dp,
    )

    // Width of a laid out card in pixels, shared by the draw and layout callbacks of the items
    var itemWidth = Float.MIN_VALUE

    val cardWidth = coerceWidth(screenSize.width)
    // Remembered without keys, so it holds the first cardWidth across recompositions and later
    // changes only come from the layout callback below.
    val cardPreferredWidth = remember {
        mutableStateOf(cardWidth)
    }

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null deviceInfo is treated as not a tablet, so no side spacers are added.
        if (deviceInfo?.isTablet == true)
            showHorizontalSpace()
        // Adaptive columns fit as many cells of at least cardWidth as the row allows, and
        // weight(1f) gives the grid whatever width the optional spacers leave.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(cardWidth),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = true)
                .fillMaxHeight()
                .nestedScroll(nestedScrollConnection)
                .background(Color(0xFFEFEFEF), RectangleShape),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                items(
                    count = uiState.threadsList.size,
                    key = { index ->
                        val item = uiState.threadsList[index]
                        item.id + item.contentType
                    },
                    contentType = { index -> uiState.threadsList[index].contentType },
                ) { index ->
                    val item = uiState.threadsList[index]
                    Box(
                        modifier = Modifier
                            .drawWithContent {
                                // Float.MIN_VALUE serves as the "not yet measured" marker, so only
                                // the first draw sets the width, capped at the screen width; for
                                // example, a 500 px cell on a 1080 px screen stores 500.
                                if (itemWidth == Float.MIN_VALUE) {
                                    itemWidth = minOf(size.width, screenSize.width.toPx())
                                }
                                drawContent()
                            }
                            // Dispatches by content type (videos and playlists).
                            .clickable(onClick = HomeClickAction(item, clickListener))
                            .onGloballyPositioned {
                                // Nothing is written until a draw has recorded a width; after
                                // that, every positioning pass writes the same converted value,
                                // for example 500 px at density 2.625 gives about 190 dp.
                                if (itemWidth != Float.MIN_VALUE) {
                                    cardPreferredWidth.value = with(density) { itemWidth.toDp() }
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Video and Share items share one card type; any other content type leaves
                        // an empty clickable box.
                        when (item.contentType) {
                            ThreadContentType.Video, ThreadContentType.Share -> {
                                ThreadPreviewCard(
                                    item,
                                    uiState.isMeetingModeOn,
                                    clickListener,
                                    videoPreviewClickListener,
                                    cardPreferredWidth.value.value
                                )
                            }

                            ThreadContentType.Playlist -> {
                                showPlaylistPreviewCard(
                                    item,
                                    clickListener,
                                    cardPreferredWidth.value.value
                                )
                            }

                            else -> {
                                // no op
                            }
                        }
                    }
                }
                if (uiState.isFetchingMoreItems) {
                    // Spanning maxLineSpan puts the loader alone on a full row below all columns,
                    // whatever the column count is.
                    item(
                        span = {
                            GridItemSpan(maxLineSpan)
                        }
                    ) {
                        ProgressLoader()
                    }
                }
            }
        )
        // Mirrors the leading spacer so the grid stays centred on tablets.
        if (deviceInfo?.isTablet == true)
            showHorizontalSpace()
    }
}
