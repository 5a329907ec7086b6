/*
 * Shows the AI summary as a tab row over a horizontal pager whose pages 0, 1 and 2 hold the Keep,
 * Problem and Try summaries, and ties those items to video playback. One effect logs an analytics
 * event once the visible page settles. A second effect installs an annotation seek strategy so the
 * player's next and previous jumps move between non-stale items of the current page. Tapping an
 * item seeks the player to it and stores it as the selected item in the view model, which is the
 * same selection the seek strategy starts from. Both effects and the pager map page indexes to
 * types in the same order.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import com.galvano.media.base.GalvanoPlayer
import com.galvano.media.base.GalvanoPlayerFacade
import com.galvano.media.base.strategy.AnnotationSeekStrategy
import com.galvano.media.player.GalvanoPlayerFacadeImpl
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryTypes
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryItemViewModel
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.BaseAiSummaryAnalyticsManager
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryEvent
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import kotlinx.coroutines.delay
import java.util.Locale
import java.util.TreeSet

@Composable
fun AiSummaryPager(
    player: GalvanoPlayer,
    viewModel: AiSummaryViewModel
) {
    // The page count comes from the number of toast messages, while the pager content only handles
    // pages 0 to 2, so that list must not hold more than three entries.
    val pagerState = rememberPagerState {
        viewModel.toastMessages.size
    }
    val selectedItemId by viewModel.selectedItemId.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Keyed on the page and the refresh flag, so a change to either one cancels any running effect
    // and starts a new one. The 300 ms delay means a page that is swiped past before the delay
    // ends logs nothing.
    LaunchedEffect(pagerState.currentPage to viewModel.hasRefreshed) {
        delay(300)
        val type = when (pagerState.currentPage) {
            0 -> AiSummaryTypes.Keep
            1 -> AiSummaryTypes.Problem
            2 -> AiSummaryTypes.Try
            else -> return@LaunchedEffect
        }
        // Logs only when the page differs from the stored index or a refresh happened. After a
        // refresh the event is logged again even for the same page, and the refresh flag is then
        // cleared.
        if (viewModel.selectedIndex != pagerState.currentPage || viewModel.hasRefreshed) {
            viewModel.selectedIndex = pagerState.currentPage
            // The route is USER only when settings were already visible and no refresh is pending.
            // Otherwise the first show is logged as DEFAULT, and that branch sets the flags so
            // that later page changes report USER.
            val route = when {
                (viewModel.isSettingsVisible && !viewModel.hasRefreshed) -> BaseAiSummaryAnalyticsManager.Routes.USER

                else -> {
                    viewModel.isSettingsVisible = true
                    viewModel.hasRefreshed = false
                    BaseAiSummaryAnalyticsManager.Routes.DEFAULT
                }
            }
            val analyticsManager = viewModel.analyticsManager
            val fields = BaseAiSummaryAnalyticsManager.MandatoryFields(
                viewModel.videoPlayerState.value.thread!!.id,
                viewModel.uiState.value.aiSummary!!.result!!.id
            )
            // Each event writes its fields into a deep copy, so the manager's base bundle gets no
            // per-event values. Keys are lowercased, for example "thread_id".
            val bundle = analyticsManager.bundle.deepCopy()
            bundle.putString("THREAD_ID".lowercase(Locale.ROOT), fields.threadId)
            bundle.putString("KPT_ID".lowercase(Locale.ROOT), fields.kptId)
            bundle.putString("TYPE".lowercase(Locale.ROOT), type.name.lowercase(Locale.ROOT))
            bundle.putString("ROUTE".lowercase(Locale.ROOT), route.name.lowercase(Locale.ROOT))
            analyticsManager.logEvent(AnalyticsEventType.AiSummaryShowType, bundle)
        }
    }

    // Installs the strategy again whenever the selected item or the page changes. The player then
    // calls the newest strategy for its next and previous annotation jumps.
    LaunchedEffect(selectedItemId to pagerState.currentPage) {
        player.setAnnotationSeekStrategy(object : AnnotationSeekStrategy {
            override fun seekToNextAnnotation(
                player: GalvanoPlayerFacadeImpl, annotationList: TreeSet<*>, overrideTimePosition: Boolean
            ): Long {
                val currentPage = pagerState.currentPage
                val pageItems = uiState.itemsForPage(currentPage)
                // If the selected item is not on this page, indexOfFirst returns -1. The forward
                // scan then starts at index 0, which picks the first non-stale item of the page.
                val currentIndex = pageItems.indexOfFirst { it.uniqueId == selectedItemId }
                var nextItem: AiSummaryItemViewModel? = null

                // Stale items are skipped. For example, with items [A, B(stale), C] and A
                // selected, the next item is C.
                for (i in (currentIndex + 1) until pageItems.size) {
                    val candidate = pageItems.getOrNull(i) ?: break
                    if (!candidate.summaryItem.isStale()) {
                        nextItem = candidate
                        break
                    }
                }

                val analyticsManager = viewModel.analyticsManager
                val fields = BaseAiSummaryAnalyticsManager.MandatoryFields(
                    viewModel.videoPlayerState.value.thread!!.id,
                    viewModel.uiState.value.aiSummary!!.result!!.id
                )
                val bundle = analyticsManager.bundle.deepCopy()
                bundle.putString("THREAD_ID".lowercase(Locale.ROOT), fields.threadId)
                bundle.putString("KPT_ID".lowercase(Locale.ROOT), fields.kptId)
                // Success is 1 when a target was found and 0 otherwise. The event is logged before
                // seeking, even when there is nowhere to go.
                bundle.putInt("SUCCESS".lowercase(Locale.ROOT), if (nextItem != null) 1 else 0)
                // The NEXT route is set on the manager itself and stays set after this call.
                analyticsManager.defaultRoute = BaseAiSummaryAnalyticsManager.Routes.NEXT
                analyticsManager.logEvent(AnalyticsEventType.AiSummarySceneJumpNext, bundle)

                return seekToItem(player, nextItem)
            }

            override fun seekToPreviousAnnotation(
                player: GalvanoPlayerFacadeImpl, annotationList: TreeSet<*>, overrideTimePosition: Boolean
            ): Long {
                val currentPage = pagerState.currentPage
                val pageItems = uiState.itemsForPage(currentPage)
                // When the selected item is missing, the backward range runs from -2 down to 0 and
                // is empty, so no previous item is found.
                val currentIndex = pageItems.indexOfFirst { it.uniqueId == selectedItemId }
                var previousItem: AiSummaryItemViewModel? = null

                for (i in (currentIndex - 1) downTo 0) {
                    val candidate = pageItems.getOrNull(i) ?: break
                    if (!candidate.summaryItem.isStale()) {
                        previousItem = candidate
                        break
                    }
                }

                val analyticsManager = viewModel.analyticsManager
                val fields = BaseAiSummaryAnalyticsManager.MandatoryFields(
                    viewModel.videoPlayerState.value.thread!!.id,
                    viewModel.uiState.value.aiSummary!!.result!!.id
                )
                val bundle = analyticsManager.bundle.deepCopy()
                bundle.putString("THREAD_ID".lowercase(Locale.ROOT), fields.threadId)
                bundle.putString("KPT_ID".lowercase(Locale.ROOT), fields.kptId)
                bundle.putInt("SUCCESS".lowercase(Locale.ROOT), if (previousItem != null) 1 else 0)
                analyticsManager.defaultRoute = BaseAiSummaryAnalyticsManager.Routes.PREVIOUS
                analyticsManager.logEvent(AnalyticsEventType.AiSummarySceneJumpPrevious, bundle)

                return seekToItem(player, previousItem)
            }

            // Turns the item's timestamp into a frame and back into milliseconds using the video's
            // digitizer. It seeks and updates the selection only when there is a non-stale item.
            // It returns the position it seeks to, and otherwise the unset value.
            fun seekToItem(player: GalvanoPlayerFacade, item: AiSummaryItemViewModel?): Long {
                val timePosition = item?.let {
                    val startTime = it.summaryItem.timestamp
                    val digitizer = viewModel.videoPlayerState.value.timeDigitizer()
                    // Without a digitizer the position is the "unset" time value
                    if (digitizer == null) -9223372036854775807L
                    else digitizer.frameToMillis(digitizer.toFrame(startTime))
                }
                val itemId = item?.uniqueId.orEmpty()

                if (timePosition != null && item != null && !item.summaryItem.isStale()) {
                    player.seekTo(timePosition)
                    viewModel.setSelectedItemId(itemId)
                    return timePosition
                }
                // Covers a null item and a stale item. In both cases the player does not move and
                // the selection stays the same.
                return -9223372036854775807L
            }
        })
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.White,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tabs get the same pager state as the pager, so a tab and its page share one current
        // page.
        AiSummaryTabs(pagerState, viewModel.toastMessages)

        // Pages are keyed by their index.
        HorizontalPager(
            state = pagerState,
            key = { it }
        ) {
            page ->
            // Each page shows the summaries of its own type.
            val summaries = when (page) {
                // This index-to-type order must match the one used for analytics types and seek
                // lookups above.
                0 -> uiState.keepSummaries.value
                1 -> uiState.problemSummaries.value
                2 -> uiState.trySummaries.value
                else -> throw IllegalStateException("Invalid page index: $page")
            }
            AiSummaryScreen(summaries, viewModel, selectedItemId) { item ->
                val summaryItem = item.summaryItem
                // The mandatory fields are built before the stale check, so both outcomes log the
                // same thread and KPT ids.
                val fields = BaseAiSummaryAnalyticsManager.MandatoryFields(
                    viewModel.videoPlayerState.value.thread!!.id,
                    viewModel.uiState.value.aiSummary!!.result!!.id
                )
                // A stale scene cannot be shown: a dialog tells so and nothing seeks.
                if (summaryItem.isStale()) {
                    viewModel.sendEvent(AiSummaryEvent.ShowRelatedSceneCanNotBeDisplayedDialog)
                    viewModel.analyticsManager.trackSceneNavigate(fields, false, item.uniqueId)
                } else {
                    viewModel.analyticsManager.trackSceneNavigate(fields, true, item.uniqueId)
                    val digitizer = viewModel.videoPlayerState.value.timeDigitizer()
                    // Uses the same frame-based conversion as the seek strategy. The item is
                    // marked selected only after the seek, so later next and previous jumps count
                    // from this item.
                    player.seekTo(if (digitizer == null) -9223372036854775807L else digitizer.frameToMillis(digitizer.toFrame(summaryItem.timestamp)))
                    viewModel.setSelectedItemId(item.uniqueId)
                    // In landscape the KPT tab gives way to the video.
                    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        viewModel.sendEvent(AiSummaryEvent.HideKptTab)
                    }
                }
            }
        }
    }
}
