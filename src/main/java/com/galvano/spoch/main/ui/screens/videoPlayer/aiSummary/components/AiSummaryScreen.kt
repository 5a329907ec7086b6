/*
 * Renders a scrollable list of AI summary headings, each an expandable card whose body lists the
 * scene cards tied to that summary. Which cards are open is held in the view model's seenItemIds
 * flow. Toggling a card adds or removes its summary id there and logs a show or hide analytics
 * event. The list jumps to the summary matching summaryId whenever that id or the open set
 * changes. Scene cards are drawn from the ui state's problem, keep or try lists, picked by summary
 * type and filtered by summary id.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvano.spoch.R
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryTypes
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.Summary
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryItemViewModel
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.BaseAiSummaryAnalyticsManager
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType

import java.util.Locale

import kotlinx.coroutines.flow.update

/**
 * Takes summaryId and reports scene taps through onItemClick; it has no local expansion state, so
 * everything shown follows the view model.
 */
@Composable
fun AiSummaryScreen(
    summaries: List<Summary>,
    viewModel: AiSummaryViewModel,
    summaryId: String,
    onItemClick: (AiSummaryItemViewModel) -> Unit,
) {
    val listState = rememberLazyListState()

    // Scroll to the summary that belongs to the current item.
    LaunchedEffect(summaryId) {
        // The id returned by findItemText for summaryId is matched against each Summary.id;
        // indexOfFirst gives -1 when nothing matches, and then no scroll happens.
        val targetId = viewModel.findItemText(summaryId)
        val index = summaries.indexOfFirst { it.id == targetId }
        // A scroll already under way is left alone rather than cut off by a jump.
        if (index != -1 && !listState.isScrollInProgress) {
            listState.scrollToItem(index)
        }
    }

    // Ids of the summaries whose cards are expanded; collecting it as state recomposes the list
    // whenever the view model's set changes.
    val seenItemIds by viewModel.seenItemIds.collectAsState()

    // Keyed on seenItemIds, so every expand or collapse reruns the same lookup and scroll as
    // above, bringing the list back to the current summary.
    LaunchedEffect(seenItemIds) {
        val targetId = viewModel.findItemText(summaryId)
        val index = summaries.indexOfFirst { it.id == targetId }
        if (index != -1 && !listState.isScrollInProgress) {
            listState.scrollToItem(index)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp)
            .background(Color.Transparent, shape = RectangleShape)
    ) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                top = 8.dp,
                bottom = 16.dp
            )
        ) {
            // The index from itemsIndexed is not used; each row is keyed only by its Summary.
            itemsIndexed(summaries) { _, summary ->
                val isExpanded = seenItemIds.contains(summary.id)
                val heading = summary.heading
                val description = summary.description
                // Receives the state the card wants to switch to; the card stays as it is until
                // the view model's seenItemIds changes.
                val onToggleCallback = { newExpandedState: Boolean ->
                    val updatedIds = if (newExpandedState && summary.id !in seenItemIds) {
                        // Opening a card not yet in the set logs the related-scenes event; the !!
                        // calls require a loaded thread and summary result at tap time, or they
                        // throw.
                        viewModel.analyticsManager.trackRelatedScenes(
                            mandatoryFields = BaseAiSummaryAnalyticsManager.MandatoryFields(
                                threadId = viewModel.videoPlayerState.value.thread!!.id,
                                kptId = viewModel.uiState.value.aiSummary!!.result!!.id
                            ),
                            summaryId = summary.id,
                            route = BaseAiSummaryAnalyticsManager.Routes.USER
                        )
                        // The new collection is pushed into mutableSeenItemIds below, which feeds
                        // seenItemIds back into isExpanded on the next recomposition.
                        seenItemIds + summary.id
                    } else {
                        // Collapsing builds the hide event by hand instead of through a tracking
                        // helper, with the same thread, kpt and route fields as the show event.
                        val analyticsManager = viewModel.analyticsManager
                        val mandatoryFields = BaseAiSummaryAnalyticsManager.MandatoryFields(
                            threadId = viewModel.videoPlayerState.value.thread!!.id,
                            kptId = viewModel.uiState.value.aiSummary!!.result!!.id
                        )
                        val route = BaseAiSummaryAnalyticsManager.Routes.USER
                        // The manager's current summary id is cleared before the hide event is
                        // logged.
                        analyticsManager.currentSummaryId = ""
                        // Keys are added to a copy, so the manager's shared bundle does not pick
                        // up this event's fields.
                        val bundle = analyticsManager.bundle.deepCopy()
                        // Locale.ROOT keeps the keys the same on every device locale, for example
                        // "thread_id" and never a locale-specific lowercase.
                        bundle.putString("THREAD_ID".lowercase(Locale.ROOT), mandatoryFields.threadId)
                        bundle.putString("KPT_ID".lowercase(Locale.ROOT), mandatoryFields.kptId)
                        bundle.putString("SUMMARY_ID".lowercase(Locale.ROOT), summary.id)
                        // The route is logged as its lowercased enum name, so Routes.USER becomes
                        // "user".
                        bundle.putString("ROUTE".lowercase(Locale.ROOT), route.name.lowercase(Locale.ROOT))
                        analyticsManager.logEvent(AnalyticsEventType.AiSummaryHideRelatedScenes, bundle)
                        seenItemIds - summary.id
                    }
                    viewModel.mutableSeenItemIds.update { updatedIds }
                }
                // expanded comes only from seenItemIds, so the open state lives in the view model
                // and survives the row being recycled.
                expandableCard(
                    title = heading,
                    subtitle = description,
                    expanded = isExpanded,
                    onToggle = onToggleCallback,
                    content = {
                        Column(
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top
                        ) {
                            Spacer(modifier = Modifier.size(10.dp))
                            Text(
                                text = stringResource(R.string.ai_summary_related_scenes),
                                modifier = Modifier.fillMaxWidth(),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 22.sp,
                                style = TextStyle(
                                    platformStyle = PlatformTextStyle(
                                        includeFontPadding = false
                                    )
                                ),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                color = Color.White
                            )
                            Spacer(modifier = Modifier.size(8.dp))

                            // Read as a snapshot during composition; the type lists below come
                            // from this single read.
                            val uiState = viewModel.uiState.value

                            // Any summary type other than Problem, Keep or Try throws and fails
                            // the composition; the filter keeps only items whose summaryId equals
                            // this summary's id.
                            val summaryItems = when (summary.type) {
                                AiSummaryTypes.Problem -> uiState.problemItems.value
                                AiSummaryTypes.Keep -> uiState.keepItems.value
                                AiSummaryTypes.Try -> uiState.tryItems.value
                                else -> throw IndexOutOfBoundsException("Invalid summary type: ${summary.type}")
                            }.filter { it.summaryId == summary.id }
                            // Each item gets a scene card and an 8 dp gap, so an empty filtered
                            // list leaves only the heading text.
                            summaryItems.forEach { item ->
                                val isOnlyPlaceholderAvailable =
                                    viewModel.meetingModeService.meetingModeState.value
                                val videoPlayerState = viewModel.videoPlayerState.value
                                val startTime = item.summaryItem.timestamp
                                val thumbnailUrl =
                                    videoPlayerState.thumbnailMap[startTime]
                                val videoDuration = videoPlayerState.editorParams.duration
                                // A stale item is passed with showWarning false.
                                val isHighlightEnabled = !item.summaryItem.isStale()
                                // Selection compares summaryId with the item's uniqueId, not with
                                // the summary id used for scrolling, and a stale item is never
                                // shown as selected.
                                val isPlaying =
                                    summaryId == item.uniqueId && !item.summaryItem.isStale()

                                AiSummarySceneCard(
                                    viewModel = item,
                                    showWarning = isHighlightEnabled,
                                    imageUrl = thumbnailUrl,
                                    isUserHidden = isOnlyPlaceholderAvailable,
                                    duration = videoDuration,
                                    onClick = { onItemClick(item) },
                                    isSelected = isPlaying
                                )
                                Spacer(modifier = Modifier.size(8.dp))
                            }
                        }
                    }
                )
                // Gap between consecutive summary cards, added whether the card is open or closed.
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}
