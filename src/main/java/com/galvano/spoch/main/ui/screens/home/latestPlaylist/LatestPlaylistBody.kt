package com.galvano.spoch.main.ui.screens.home.latestPlaylist

import android.util.DisplayMetrics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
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
  // Screen size in dp, e.g. 1080 px at density 2.75 gives about 392.7 dp.
  val screenSize = ScreenSize(
      (displayMetrics.widthPixels / density.density).dp,
      (displayMetrics.heightPixels / density.density).dp
  )
  val coercedReferenceWidth = coerceWidth(screenSize.width)
  // Starts at the reference width until the first item is measured; remember keeps the measured
  // value across recompositions.
  val baseCellWidth = remember { mutableStateOf(coercedReferenceWidth) }
  // Float.MIN_VALUE marks that no item width has been measured yet.
  var lastItemWidth = Float.MIN_VALUE
  Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
  ) {
    if (isTablet) {
      showHorizontalSpace()
    }
    // Adaptive fits as many columns as are at least the reference width, sharing leftover space
    // among them.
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
    ) {
      items(uiState.items) { item ->
        LatestPlaylistItemView(
            playlist = item,
            clickListener = clickListener,
            screenSize = screenSize,
            baseCellWidth = baseCellWidth.value,
            modifier = Modifier.onSizeChanged { size ->
              val width = size.width / density.density
              // Writes state only when the measured width changes, since each write recomposes
              // every item that reads baseCellWidth.
              if (width != lastItemWidth) {
                lastItemWidth = width
                baseCellWidth.value = width.dp
              }
            }
        )
      }
      // Adds an 8 dp gap after the last item.
      item {
        Spacer(modifier = Modifier.height(8.dp))
      }
    }
    if (isTablet) {
      showHorizontalSpace()
    }
  }
}
