/*
 * Shows the latest playlists as an adaptive vertical grid inside a row, with horizontal spacers on
 * both sides only on tablets. The screen's pixel size is converted to dp so a coerced reference
 * width can set the minimum column width. That width, the screen size, a shared card-height state
 * and a running maximum height are passed to PlaylistGridContent, which builds the grid items.
 * Grid scrolling is linked to the hosting View hierarchy through a nested-scroll interop
 * connection.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist

import android.util.DisplayMetrics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.ui.screens.home.LatestThreadUiState
import com.galvano.spoch.main.ui.screens.home.coerceWidth
import com.galvano.spoch.main.ui.screens.home.components.showHorizontalSpace
import com.galvano.spoch.main.utils.ScreenSize
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener
import kotlin.jvm.internal.Ref

@Composable
fun LatestPlaylistBody(
  uiState: LatestThreadUiState,
  gridState: LazyGridState,
  clickListener: HomeLatestClickListener,
  deviceInfo: DeviceInfo
) {
  val isTablet = deviceInfo.isTablet
  val nestedScrollInterop = rememberNestedScrollInteropConnection()
  val context = LocalContext.current
  val density = LocalDensity.current
  val displayMetrics: DisplayMetrics = context.resources.displayMetrics
  // Pixels divided by density give dp; for example, 1080 px at density 2.625 gives about 411 dp.
  val screenSize = ScreenSize(
      (displayMetrics.widthPixels / density.density).dp,
      (displayMetrics.heightPixels / density.density).dp
  )
  // Sets both the minimum column width and the starting card height, so covers begin square with
  // the column size.
  val coercedReferenceWidth = coerceWidth(screenSize.width)
  // Starts at the reference width until the first card is measured; each card then writes its
  // measured width here, which the playlist cards use as their height (square covers).
  val cardHeight = remember { mutableStateOf(coercedReferenceWidth) }
  // Tallest card height in pixels seen so far; the card backdrop paints this high.
  val maxHeight = remember { Ref.FloatRef() }
  Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
  ) {
    // Spacers sit on both sides, so the grid stays centred between equal margins.
    if (isTablet) {
      showHorizontalSpace()
    }
    // Adaptive cells fit as many columns as allow at least coercedReferenceWidth each and share
    // out the leftover width, with 8 dp gaps between columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(coercedReferenceWidth),
        state = gridState,
        horizontalArrangement = Arrangement.spacedBy(
      8.dp
    ),
        modifier = Modifier
      .fillMaxWidth()
      .weight(1.0f, true)
      .fillMaxHeight()
      .nestedScroll(nestedScrollInterop, null)
      .background(Color(4293914607), RectangleShape),
        content = PlaylistGridContent(uiState, clickListener, screenSize, maxHeight, density, cardHeight)
    )
    // Mirrors the leading spacer.
    if (isTablet) {
      showHorizontalSpace()
    }
  }
}
