package com.galvano.spoch.main.utils.coilPreLoader

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Preloads the images just outside the visible range of a [LazyGridState] in the
 * current scroll direction.
 *
 * It tracks:
 * - The first visible item index and the total item count
 * - The scroll direction
 * - The range of items already requested
 *
 * It then:
 * - Requests only the images of items that will come into view next
 * - Cancels the queued requests when the scroll direction changes
 *
 * @param gridState The [LazyGridState] of the grid to monitor.
 * @param provider Supplies the image URLs and requests per item index.
 * @param offset Number of items ahead of the scroll direction to preload.
 */
@Composable
fun ThreadImagePreloader(
    gridState: LazyGridState,
    provider: ThreadLazyListImagePreloaderProvider,
    offset: Int = 99,
) {
    val lastScrollCount = remember { mutableIntStateOf(0) }
    val maxImage = remember { mutableIntStateOf(0) }
    // Starts at -1 so that the first emission, even at index 0, counts as a forward scroll.
    val focusedIndex = remember { mutableIntStateOf(-1) }
    val firstVisibleIndex = remember { mutableIntStateOf(0) }
    val scrollDirection = remember { mutableStateOf(true) }
    val queue = ArrayDeque<Disposable>(100)

    val context = LocalContext.current
    val imageLoader = Coil.imageLoader(context)

    val coroutineScope = rememberCoroutineScope()
    // Cancels every request still waiting in the queue
    val dispatchAction: () -> Unit = {
        while (queue.isNotEmpty()) {
            queue.removeFirst().dispose()
        }
    }
    DisposableEffect(gridState) {
        val job =
            coroutineScope.launch {
                collectPreloadRanges(
                    gridState,
                    firstVisibleIndex,
                    focusedIndex,
                    dispatchAction,
                    offset,
                    scrollDirection,
                    lastScrollCount,
                    maxImage,
                    provider,
                    context,
                    queue,
                    imageLoader,
                )
            }
        onDispose {
            // The job is cancelled first, so nothing is enqueued after the queue has been drained.
            job.cancel()
            dispatchAction()
        }
    }
}

private suspend fun collectPreloadRanges(
    gridState: LazyGridState,
    firstVisibleIndex: MutableIntState,
    focusIndex: MutableIntState,
    dispatchUnit: () -> Unit,
    offset: Int,
    scrollDirection: MutableState<Boolean>,
    lastScrollCount: MutableIntState,
    maxImage: MutableIntState,
    provider: CoilPreloaderModelProvider,
    context: Context,
    queue: ArrayDeque<Disposable>,
    imageLoader: ImageLoader,
) {
    snapshotFlow {
        Triple(
            gridState.firstVisibleItemIndex,
            gridState.layoutInfo.visibleItemsInfo.size,
            gridState.layoutInfo.totalItemsCount,
        )
    }
        .mapNotNull { (firstVisible, visibleCount, lastScroll) ->
            if (firstVisibleIndex.intValue == 0 && lastScroll == 0) {
                return@mapNotNull null // Skip while the grid has no items
            }

            // Despite its name, this holds the total item count, which the later steps use as the
            // upper clamp for every range.
            firstVisibleIndex.intValue = lastScroll

            when {
                // Forward windows start just past the last visible item: first visible 10 with 6
                // visible and offset 99 gives 16 to 115.
                firstVisible > focusIndex.intValue -> firstVisible + visibleCount to true
                // Backward windows end at the first visible item and reach offset items above it.
                firstVisible < focusIndex.intValue -> firstVisible to false
                else -> null
            }?.also { focusIndex.intValue = firstVisible }
        }.map { (index, isForward) ->
            val step = if (isForward) offset else -offset
            // On a change of direction, requests still queued for the old direction are cancelled.
            if (scrollDirection.value != isForward) {
                scrollDirection.value = isForward
                dispatchUnit.invoke()
            }
            index to (index + step)
        }.map { (start, end) ->
            val range = if (start < end) {
                // Never starting below the previous end keeps items that were already requested
                // from being requested again.
                val rangeStart = start.coerceAtLeast(lastScrollCount.intValue).coerceIn(0, firstVisibleIndex.intValue)
                val rangeEnd = end.coerceAtMost(firstVisibleIndex.intValue)
                rangeStart to rangeEnd
            } else {
                val rangeStart = end.coerceIn(0, firstVisibleIndex.intValue)
                // The lower bound is capped at the item count first, so coerceIn always gets min ≤
                // max and cannot throw.
                val rangeEnd = start.coerceIn(maxImage.intValue.coerceAtMost(firstVisibleIndex.intValue), firstVisibleIndex.intValue)
                rangeStart to rangeEnd
            }

            // Backward items are read from the nearest one outward.
            val urls = if (start < end) {
                (range.first until range.second).flatMap { provider.getImageUrls(it) }
            } else {
                (range.second - 1 downTo range.first).flatMap { provider.getImageUrls(it) }
            }

            // Stored as the bounds the next pass clamps against.
            maxImage.intValue = range.first
            lastScrollCount.intValue = range.second
            urls to (start < end)
        }.collectLatest { (urls, isForward) ->
            // Handles of requests that have already finished are dropped before new ones are added.
            queue.removeAll { it.isDisposed }
            urls.forEach { url ->
                val request = provider.buildImageRequest(context, url)
                // Handles are kept so that a direction change or disposal can cancel them.
                queue.addLast(imageLoader.enqueue(request))
            }
        }
}
