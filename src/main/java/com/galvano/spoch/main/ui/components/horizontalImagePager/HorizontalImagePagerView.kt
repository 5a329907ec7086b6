/*
 * Shows ImagePage bitmaps as swipeable pages and reports the current page index to the caller. The
 * page count is read from the State each time the pager asks, so a new list changes the pages
 * without a new pager.
 */
package com.galvano.spoch.main.ui.components.horizontalImagePager

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun HorizontalImagePagerView(
    images: State<List<ImagePage>>,
    onPageChange: (Int) -> Unit
) {
    val pagerState = rememberPagerState(pageCount = { images.value.size })

    HorizontalPager(state = pagerState) { pagerIndex ->
        val item = images.value[pagerIndex]
        // A page with a null bitmap draws nothing, so it stays blank but keeps indices in step
        // with the list.
        item.bitmap?.let { ImageContent(it) }
    }

    LaunchedEffect(pagerState.currentPage) {
        // Runs on first composition with page 0, then again whenever currentPage changes.
        onPageChange(pagerState.currentPage)
    }
}

@Composable
fun ImageContent(bitmap: Bitmap) {
    // Crop fills the whole page and may cut off edges of images whose shape differs from the page.
    AsyncImage(
        model = bitmap,
        contentDescription = "",
        modifier = Modifier
            .background(color = Color.White, shape = RectangleShape)
            .fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
