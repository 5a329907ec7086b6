/*
 * Shows one annotation's reply thread in portrait as a full-screen white column: a header for the
 * annotation's author and start time above a lazy list of replies that ReplyListContent builds.
 * The header and the list share one LazyListState and coroutine scope, so the header click and the
 * list's own top action both scroll the same list back to item 0. Most parameters pass straight
 * through to ReplyListContent under new names, for example onLongClick becomes onReport, onSelect
 * becomes onLikeReply, isVisible becomes canReply and width becomes replyOffset.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.window.core.layout.WindowWidthSizeClass
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ReplyListState
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.utils.TimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

@Composable
internal fun PortraitAnnotationReplyView(
    annotation: CanvasAnnotation,
    isLandscape: Boolean,
    width: Long,
    replyList: ReplyListState,
    onBack: () -> Unit,
    scope: CoroutineScope,
    listState: LazyListState,
    sizeClass: WindowWidthSizeClass,
    showSettings: Boolean,
    text: AnnotatedString,
    title: String,
    onDismiss: () -> Unit,
    onReply: () -> Unit,
    isVisible: Boolean,
    onLongClick: (AnnotationRepliesModel) -> Unit,
    onSelect: (AnnotationRepliesModel) -> Unit,
    onClickReply: (AnnotationRepliesModel) -> Unit,
    onDeleteReply: (AnnotationRepliesModel) -> Unit,
    isEditable: Boolean,
    ) {

    Column(
        modifier = Modifier
            .background(Color.White, RectangleShape)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // In landscape this is always true; in portrait it is true only when the author's userType
        // equals "Hidden", and a null author or userType gives false because Kotlin's nullable
        // equals returns false against a non-null string. The value is passed as hideAvatar.
        val showPlayer = if (isLandscape) true else {
            annotation.author?.userType.equals("Hidden")
        }


        // lifeTime.start is multiplied by 1000 and rounded to a Long before formatting, so a start
        // of 12.3456 becomes 12346, and TimeUtil.isOverOneHour(width) picks the format flag; a
        // missing author gives an empty avatar URL and name, and the header shows as selected when
        // replyList.selectedId matches this annotation's id.
        AnnotationReplyHeader(
            hideAvatar = showPlayer,
            timestamp = TimeUtil.formatDuration(
                (annotation.lifeTime.start * 1000L).roundToLong(),
                TimeUtil.isOverOneHour(width)
            ),
            avatarUrl = annotation.author?.picture?.url ?: "",
            authorName = annotation.author?.name ?: "",
            isSelected = replyList.selectedId == annotation.id,
            onClick = {
                onBack()
                scope.launch {
                    // scrollToItem suspends, so it runs in a launched coroutine after onBack has
                    // already been called synchronously.
                    listState.scrollToItem(0)
                }
            }
        )

        // Giving this list the same listState is what lets the header click scroll it to the top;
        // isHidden is fixed to false here, and showSettings fills both isOwner and showSettings.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            content = ReplyListContent(
                    widthClass = sizeClass,
                    replyState = replyList,
                    annotation = annotation,
                    isOwner = showSettings,
                    title = title,
                    annotatedText = text,
                    onReplyClick = onReply,
                    coroutineScope = scope,
                    lazyListState = listState,
                    onTopClick = {
                        scope.launch {
                            listState.scrollToItem(0)
                        }
                    },
                    onSettingsClick = onDismiss,
                    showSettings = showSettings,
                    canReply = isVisible,
                    replyOffset = width,
                    isHidden = false,
                    onReport = onLongClick,
                    onEditReply = onClickReply,
                    onDeleteReply = onDeleteReply,
                    onLikeReply = onSelect,
                )
        )

    }
}
