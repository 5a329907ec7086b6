/*
 * Renders each activity item of a thread as a clickable preview row, picking a comment or an
 * annotation layout from the item's type string. For each item it builds one styled text: a bold
 * prefix holding the annotation's video timestamp and the initiator's name, then the comment or
 * callout body in normal weight. A click passes the thread's id, context id and content type,
 * along with the raw item, to the listener.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.threads.previewitems.AnnotationPreviewType
import com.galvano.spoch.models.threads.previewitems.CommentPreviewType
import com.galvano.spoch.models.threads.previewitems.Item
import com.galvano.spoch.models.threads.previewitems.ItemType
import com.galvano.spoch.screens.fragment.home.OnVideoPreviewItemClickedListener
import com.galvano.spoch.utils.TimeUtil

import kotlin.math.floor
import kotlin.math.roundToLong

@Composable
fun ThreadLatestUpdates(
    thread: Thread,
    listener: OnVideoPreviewItemClickedListener,
    enabled: Boolean,
) {
    thread.activity.items.forEach { item ->

        val previewItem: Item = if (item.type == ItemType.Comment.toString()) {
            // The cast depends on the type string matching the item's runtime class. Any type
            // other than Comment is cast to AnnotationPreviewType, and a mismatch throws
            // ClassCastException.
            item as CommentPreviewType
        } else {
            item as AnnotationPreviewType
        }

        // The name is hidden when the initiator's user type equals "Hidden" in any letter case, or
        // whenever enabled is true.
        val isAnonymous = (previewItem.initiator.userType?.equals("Hidden", true) == true) || enabled

        val annotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = Color(0xFF414141),
                    fontWeight = FontWeight.Bold
                )
            ) {
                if (previewItem is AnnotationPreviewType) {
                    // Requires lifeTime and its start to be non-null. Start is scaled by 1000 and
                    // floored, so 12.3456 becomes 12345.
                    val timestamp = floor((previewItem.lifeTime?.start!! * 1000)).toLong()
                    // The video duration is scaled the same way. With no video or no duration this
                    // is 0, so the hour check decides the format from 0.
                    val durationMillis =
                        thread.threadContentVideo?.duration?.toDouble()?.times(1000)?.roundToLong() ?: 0L
                    val time = TimeUtil.formatDuration(timestamp, TimeUtil.isOverOneHour(durationMillis))
                    append("$time ")
                }

                if (!isAnonymous) {
                    // The trailing space keeps the name apart from the body text that follows.
                    append("${previewItem.initiator.name} ")
                }
            }

            withStyle(
                style = SpanStyle(
                    color = Color(0xFF414141),
                    fontWeight = FontWeight.Normal
                )
            ) {
                if (previewItem is CommentPreviewType)
                    append(previewItem.comment.trim())
                else if (previewItem is AnnotationPreviewType)
                    // A missing callout adds no body text, which leaves only the bold prefix.
                    append(previewItem.calloutText?.trim() ?: "")
            }
        }


        Box(modifier = Modifier.clickable { listener.onVideoPreviewItemClicked(thread.id, thread.context?.id, thread.contentType, item) }) {

            if (previewItem is CommentPreviewType) {
                CommentPreviewItem(
                    isAnonymous,
                    if (isAnonymous) null else item.initiator.picture?.url,
                    annotatedString,
                    TimeUtil.getRelativeTimeString(previewItem.updatedDate)
                )
            } else if (previewItem is AnnotationPreviewType) {
                // Unlike comments, annotations always pass the initiator's picture URL, and an
                // absent preview image becomes an empty string.
                AnnotationPreviewItem(
                    isAnonymous,
                    item.initiator.picture?.url,
                    annotatedString,
                    TimeUtil.getRelativeTimeString(previewItem.updatedDate), previewItem.previewImage?.url ?: ""
                )
            }
        }
    }
}
