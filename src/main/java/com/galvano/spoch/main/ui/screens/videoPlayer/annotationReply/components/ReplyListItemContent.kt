/*
 * Renders one reply row of a lazy list. It reads the reply at the given index from the shared
 * ReplyListState, works out its display flags, timestamp, author and text, and passes them to
 * AnnotationListItem. Each click lambda captures that reply, so the row reports back to the owner
 * which reply was acted on.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ReplyListState
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.models.videos.annotations.editreply.TextReplyItem
import com.galvano.spoch.utils.TimeUtil
import com.galvano.spoch.utils.permissions.ReplyPermissions

class ReplyListItemContent(
    val replyListState: ReplyListState,
    val forceHidden: Boolean,
    val videoTime: Long,
    val isDisabled: Boolean,
    val onEditClick: (AnnotationRepliesModel) -> Unit,
    val onDeleteClick: (AnnotationRepliesModel) -> Unit,
    val onLikeClick: (AnnotationRepliesModel) -> Unit,
    val onReportClick: (AnnotationRepliesModel?) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must be within replyItems, since the list lookup throws for an out-of-range index.
        val reply = replyListState.replyItems[index]
        val permissions = ReplyPermissions(reply)

        // The row is hidden when the caller forces it or the author's userType is exactly
        // "Hidden", case-sensitive; a missing author compares as false.
        val hidden = forceHidden ||
                reply.author?.userType.equals("Hidden", ignoreCase = false)

        val isSelected = replyListState.selectedId == reply.id
        val isHighlighted = replyListState.highlightedId == reply.id
        // start is scaled by 1000 and rounded before formatting, so 12.3456 becomes 12346;
        // videoTime only decides the isOverOneHour flag passed to the formatter.
        val timeStamp = TimeUtil.formatDuration(
            Math.round(reply.lifeTime.start * 1000L),
            TimeUtil.isOverOneHour(videoTime)
        )

        // Fetch Annotation reply properties data
        val authorName = reply.author?.name ?: ""
        val authorPhotoUrl = reply.author?.picture?.url ?: ""
        // Prefers the text of the first TextReplyItem in items, falls back to the first preview's
        // text, and is null when neither exists.
        val replyText: String? =
            (reply.items?.firstOrNull { it is TextReplyItem } as? TextReplyItem)?.text
                ?: reply.previews?.firstOrNull()?.text

        val isListItemExpanded = replyListState.expandedId == reply.id
        // Edit and delete each need both the reply permission and a row that is not disabled.
        val canDelete = permissions.canDelete && !isDisabled
        val canEdit = permissions.canUpdate && !isDisabled

        // Arguments are positional, so their order must match AnnotationListItem's parameters; the
        // two report lambdas send the reply and null respectively.
        AnnotationListItem(
            hidden,
            isSelected,
            isHighlighted,
            { onEditClick(reply) },
            timeStamp,
            authorName,
            authorPhotoUrl,
            replyText,
            { onDeleteClick(reply) },
            { onLikeClick(reply) },
            isListItemExpanded,
            { onReportClick(reply) },
            { onReportClick(null) },
            canEdit,
            canDelete
        )
    }
}
