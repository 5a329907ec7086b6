/*
 * Adds the annotation reply screen's rows to a lazy list: a header chosen by window width, then
 * one row per reply, then either a loading indicator or an empty-state block. ReplyListContent is
 * itself a (LazyListScope) -> Unit, so a LazyColumn can take an instance directly as its content
 * lambda. Its invoke forwards the stored values and callbacks into the header and row builders.
 * Every value is captured at construction, so a new instance is needed whenever replyState, the
 * flags or the callbacks change.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.window.core.layout.WindowWidthSizeClass
import com.galvano.spoch.main.ui.screens.newsFeed.components.ReplyListComposables
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ReplyListState
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the list needs at once. canReply is inverted before it reaches each row, while
 * replyOffset and isHidden go to every row unchanged.
 */
internal class ReplyListContent(
    private val widthClass: WindowWidthSizeClass,
    private val replyState: ReplyListState,
    private val annotation: CanvasAnnotation,
    private val isOwner: Boolean,
    private val title: String,
    private val annotatedText: AnnotatedString,
    private val onReplyClick: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val onTopClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val showSettings: Boolean,
    private val canReply: Boolean,
    private val replyOffset: Long,
    private val isHidden: Boolean,
    private val onReport: (AnnotationRepliesModel) -> Unit,
    private val onEditReply: (AnnotationRepliesModel) -> Unit,
    private val onDeleteReply: (AnnotationRepliesModel) -> Unit,
    private val onLikeReply: (AnnotationRepliesModel) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Header item: conditionally shows the appropriate reply section.
        when (widthClass) {
            // Only COMPACT gets a separate settings row. Every other width class falls to the else
            // branch, where the settings are part of the header.
            WindowWidthSizeClass.COMPACT -> {
                // Compact view: reply section + additional settings row.
                scope.item(
                    key = 0,
                    contentType = ContentType.ReplySectionCompact
                ) {
                    ReplySectionCompactItem(
                        listState = replyState,
                        annotation = annotation,
                        isOwner = isOwner,
                        title = title,
                        annotatedText = annotatedText,
                        onReplyClick = onReplyClick,
                        coroutineScope = coroutineScope,
                        lazyListState = lazyListState,
                        onSettingsClick = onTopClick
                    ).invoke(this)
                }
                // Key 1 follows the header's key 0. The subtitle is the public one only when
                // currentPrivacySetting is exactly "Public", so "public", null or any other value
                // shows the general reply subtitle. showSettings is passed as visible instead of
                // skipping the item, so this item and its key exist even when the row is hidden.
                scope.item (
                    key = 1,
                    contentType = ContentType.AnnotationReplySettings)
                {
                    AnnotationReplySettingRow(
                        label = stringResource(
                            if (replyState.currentPrivacySetting == "Public") R.string.public_reply_subtitle
                            else R.string.reply_subtitle
                        ),
                        onClick = onSettingsClick,
                        visible = showSettings,
                        modifier = Modifier.fillMaxWidth()
                        )

                }
            }
            else -> {
                // Medium and larger view: a single combined reply section.
                scope.item(
                    key = 0,
                    contentType = ContentType.ReplySectionMedium
                ) {
                    // The medium item's parameter names run the other way: the outer onTopClick
                    // goes in as onSettingsClick, which is the section tap. The outer
                    // onSettingsClick goes in as onTopClick, which is the setting tap. This
                    // matches the compact wiring above.
                    ReplySectionMediumItem(
                        listState = replyState,
                        annotation = annotation,
                        isOwner = isOwner,
                        title = title,
                        annotatedText = annotatedText,
                        onReplyClick = onReplyClick,
                        coroutineScope = coroutineScope,
                        lazyListState = lazyListState,
                        onSettingsClick = onTopClick,
                        onTopClick = onSettingsClick,
                        showSettings = showSettings
                    ).invoke(this)
                }
            }
        }

        // Main reply list.
        val isLoadingMore = replyState.isLoadingMoreLatestReply
        // isLoadingMore is read once so that the indicator and empty-state checks below agree.
        // Each reply row is keyed by its id, so a row keeps its state when replies are inserted or
        // reordered. A null model handed back through onReportClick is dropped instead of being
        // reported.
        scope.items(
            count = replyState.replyItems.size,
            key = { index -> replyState.replyItems[index].id },
            contentType = { ContentType.AnnotationListItem }
        ) { index: Int ->
            ReplyListItemContent(
                replyListState = replyState,
                forceHidden = isHidden,
                videoTime = replyOffset,
                isDisabled = !canReply,
                onEditClick = onEditReply,
                onDeleteClick = onDeleteReply,
                onLikeClick = onLikeReply,
                onReportClick = { it?.let(onReport) }
            ).invoke(this, index)
        }

        // The indicator is added after the last reply, so it sits at the bottom of the list while
        // more replies load.
        if (isLoadingMore) {
            scope.item {
                InfiniteProgressIndicator()
            }
        }

        // The empty-state block appears only when there are no replies and nothing is loading. An
        // empty list that is still loading shows just the indicator, and a list with any replies
        // never shows this block.
        if (replyState.replyItems.isEmpty() && !isLoadingMore) {
            scope.item {
                ReplyListComposables(replyState)
            }
        }
    }
}
