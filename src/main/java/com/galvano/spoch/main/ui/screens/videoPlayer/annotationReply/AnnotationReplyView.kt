/*
 * Shows the reply thread for one video annotation and passes user actions back to the caller. It
 * collects the view model's reply list, reply button and meeting-mode flows, and keeps create and
 * update permission flags in saveable state. It then picks a landscape or portrait layout, and
 * both share one LazyListState. Side effects run alongside composition: a timer clears the
 * highlight, the permission flags are recomputed on each list state, and the scroll position
 * drives pagination through the view model's pager. Pull-to-refresh calls refreshReplies.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.window.core.layout.WindowWidthSizeClass
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components.LandscapeAnnotationReplyView
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components.PortraitAnnotationReplyView
import com.galvano.spoch.models.teams.PermissionType
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnnotationReplyView(
    model: VideoAnnotationReplyViewModel,
    onCloseClick: () -> Unit,
    onShareClick: () -> Unit,
    onMoreClick: () -> Unit,
    onReplyAction: (reply: AnnotationRepliesModel) -> Unit,
    onReplyEdit: (reply: AnnotationRepliesModel) -> Unit,
    onReplyDelete: (reply: AnnotationRepliesModel) -> Unit,
) {
    val meetingModeService = model.meetingModeService
    // Every new list state recomposes this view and restarts the permission effect below.
    val state by model.replyListState.collectAsState()

    val meetingModeState by meetingModeService.meetingModeState.collectAsState()
    val lazyState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val canvasAnnotation = model.editorParams.annotationReplyCreatorWrapper.canvasAnnotation
    val replyState by model.replyButtonState.collectAsState()
    val replyMeetingModeState by meetingModeService.meetingModeState.collectAsState()
    val size = currentWindowAdaptiveInfo().windowSizeClass
    val context = LocalContext.current
    // False when replyResponse or its permissions is null; rememberSaveable keeps the flag across
    // configuration changes until the effect below recomputes it.
    var canCreate by rememberSaveable {
        mutableStateOf(model.replyResponse?.permissions?.contains("create") == true)
    }
    var canUpdate by rememberSaveable {
        mutableStateOf(
            model.editorParams.annotationReplyCreatorWrapper.canvasAnnotation
                .hasPermission(PermissionType.PermissionTypeUpdate)
        )
    }

    // Reset highlighted comment state after 2s
    LaunchedEffect(state.highlightedId) {
        // Keyed on highlightedId, so a new highlight cancels the running timer and starts a fresh
        // two-second wait; a blank id skips the wait.
        if (state.highlightedId.isNotBlank()) {
            delay(2_000)

            // Keeps the current selection and passes an empty highlight, so this effect does no
            // more work until another id is highlighted.
            model.updateSelectedId(state.selectedId, "")
        }
    }

    // Refresh reply permissions whenever the list state changes
    LaunchedEffect(state) {
        canCreate = model.replyResponse?.permissions?.contains("create") == true
        canUpdate = model.editorParams.annotationReplyCreatorWrapper.canvasAnnotation
            .hasPermission(PermissionType.PermissionTypeUpdate)
    }

    // Keyed on the list state object, so the collector starts once and survives recompositions.
    LaunchedEffect(lazyState) {
        // Load more replies once the list is scrolled to its end
        snapshotFlow { lazyState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect {
                val configuration = context.resources.configuration
                val isTwoPaneView = size.windowWidthSizeClass == WindowWidthSizeClass.EXPANDED
                val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

                // The index offset depends on the layout: with 10 replies (lastIndex 9), loading
                // triggers at first visible index 11 in two-pane, 9 in landscape and 10 in
                // portrait. Only that exact index counts.
                val isPaginationAvailableOnScroll = if (isTwoPaneView) {
                    state.replyItems.lastIndex == it - 2
                } else {
                    if (isLandscape) {
                        state.replyItems.lastIndex == it
                    } else {
                        state.replyItems.lastIndex == it - 1
                    }
                }

                // Reads the flow's current value so an in-flight load blocks a second request, and
                // an exhausted pager stops further calls.
                if (isPaginationAvailableOnScroll && !model.replyListState.value.isLoadingMoreLatestReply) {
                    if (!model.dataUseCase.threadAnnotationReplyPager.exhausted) {
                        model.getMoreReplies()
                    }
                }
            }
    }

    // The refresh indicator is driven only by state.isRefreshing, not by the onRefresh call
    // itself.
    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = {
            model.refreshReplies()
        },
        modifier = Modifier.fillMaxSize()
    ) {
        // Landscape gets the side panel, every other orientation the full-width list.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape passes reply callbacks by id and resolves each against the current items,
            // so an id not in the list does nothing. No update permission, share or edit callback
            // is passed here.
            LandscapeAnnotationReplyView(
                meetingModeState,
                canvasAnnotation,
                model.editorParams.duration,
                state,
                onCloseClick,
                coroutineScope,
                lazyState,
                canCreate,
                replyState.replyString,
                model.editorParams.annotationReplyCreatorWrapper.canvasText ?: "",
                onMoreClick,
                { id -> state.replyItems.firstOrNull { it.id == id }?.let(onReplyAction) },
                { id -> state.replyItems.firstOrNull { it.id == id }?.let(onReplyDelete) },
                replyMeetingModeState
            )
        } else {
            // Portrait also receives the width size class and canUpdate, and gets the reply
            // callbacks directly; expanding a row stores its id in the view model.
            PortraitAnnotationReplyView(
                canvasAnnotation,
                meetingModeState,
                model.editorParams.duration,
                state,
                onCloseClick,
                coroutineScope,
                lazyState,
                size.windowWidthSizeClass,
                canCreate,
                replyState.replyString,
                model.editorParams.annotationReplyCreatorWrapper.canvasText ?: "",
                {
                    // The expanded row is collapsed before the settings open.
                    model.updateExpandedId("")
                    onMoreClick()
                },
                onShareClick,
                canUpdate,
                onReplyDelete,
                onReplyAction,
                onReplyEdit,
                { model.updateExpandedId(it.id) },
                replyMeetingModeState
            )
        }
    }
}
