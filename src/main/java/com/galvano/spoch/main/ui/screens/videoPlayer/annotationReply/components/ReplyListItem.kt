/*
 * Builds one reply row for a lazy list from the reply at a given index in listState. It turns that
 * reply's author, start time and permissions into the values a landscape row shows. Tapping the
 * row hands the reply to onEdit, and the row's delete action hands it to onDelete.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ReplyListState
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.utils.TimeUtil
import com.galvano.spoch.utils.permissions.ReplyPermissions
import kotlin.math.roundToLong

internal class ReplyListItem(
    private val listState: ReplyListState,
    private val showHidden: Boolean,
    private val timeBase: Long,
    private val isReadOnly: Boolean,
    private val onEdit: (AnnotationRepliesModel) -> Unit,
    private val onDelete: (AnnotationRepliesModel) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val model = listState.replyItems[index]
        val replyPermissions = ReplyPermissions(model)
        // A reply is shown as pinned when showHidden is set or when its author's userType is
        // exactly "Hidden", compared case-sensitively. A null author or userType yields false
        // here.
        val showDetails = showHidden || model.author?.userType.equals("Hidden", ignoreCase = false)
        val isSelected = listState.selectedId == model.id
        // start is multiplied by 1000 and rounded, so 12.3456 becomes 12346. The hour check uses
        // timeBase rather than this reply's start, so every row built with the same timeBase gets
        // the same format.
        val timeFormatted = TimeUtil.formatDuration(
            (model.lifeTime.start * 1000).roundToLong(),
            TimeUtil.isOverOneHour(timeBase)
        )
        val authorName = model.author?.name.orEmpty()
        val authorImage = model.author?.picture?.url.orEmpty()

        // Compose the current item using the extracted values.
        AnnotationListItemLandscapeRow(
            isSelected = isSelected,
            isPinned = showDetails,
            onClick = { onEdit(model)},
            timestamp = timeFormatted,
            title = authorName,
            subtitle = authorImage,
            onDelete = { onDelete(model)},
            isEditable = replyPermissions.canUpdate &&
                    !isReadOnly
        )
    }
}
