/*
 * Renders the compact header for an annotation. The header is highlighted when its id matches the
 * selected id in listState, and the reply button is shown only to the owner.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ReplyListState
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReplySectionCompactItem(
    private val listState: ReplyListState,
    private val annotation: CanvasAnnotation,
    private val isOwner: Boolean,
    private val title: String,
    private val annotatedText: AnnotatedString,
    private val onReplyClick: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val onSettingsClick: () -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {

        val isSelected = listState.selectedId == annotation.id;
        // The reply tap starts the scroll to item 0 in coroutineScope and calls onReplyClick right
        // away, because launch does not wait for the animation to finish. Tapping the section goes
        // to onSettingsClick.
        ReplySectionCompact(
            showReplyButton = isOwner,
            isHighlighted = isSelected,
            text = title,
            annotatedText = annotatedText,
            onReplyButtonTap = {
                coroutineScope.launch { lazyListState.animateScrollToItem(0) }
                onReplyClick()
            },
            // settings
            onReplySectionTap = onSettingsClick,

            )
    }
}
