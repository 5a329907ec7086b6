/*
 * Renders one annotation entry in a list, either bare or wrapped in a swipe container.
 * AnnotationListItem only decides the wrapping: when swipeable is true it hands isExpanded,
 * onReply, onPin and onEdit to SwipeableItemWithActions and puts the content inside, otherwise
 * those three callbacks go unused. AnnotationListItemContent builds the visible entry from the
 * remaining values: an animated background tint picked from the editable and pinned flags, a
 * DrawerInfoRow, and an author-name slot shown only for pinned entries.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun AnnotationListItem(
    isSelected: Boolean,
    isPinned: Boolean,
    isEditable: Boolean,
    onClick: () -> Unit,
    title: String?,
    subtitle: String?,
    timestamp: String?,
    authorName: String?,
    onEdit : () -> Unit,
    onDelete: () -> Unit,
    isExpanded: Boolean,
    onReply: () -> Unit,
    onPin : () -> Unit,
    isLoading : Boolean,
    swipeable: Boolean
)
{
    if (swipeable) {
        // The second positional argument is passed as null, and the swipe actions get reply, pin
        // and edit, while delete stays with the DrawerInfoRow inside the content.
        SwipeableItemWithActions(isExpanded = isExpanded, null, onReply, onPin, onEdit) {
            AnnotationListItemContent(
                isSelected = isSelected,
                isPinned = isPinned,
                isEditable = isEditable,
                onClick = onClick,
                title = title,
                subtitle = subtitle,
                timestamp = timestamp,
                authorName = authorName,
                onDelete = onDelete,
                isLoading = isLoading
            )
        }
    } else {
        AnnotationListItemContent(
            isSelected = isSelected,
            isPinned = isPinned,
            isEditable = isEditable,
            onClick = onClick,
            title = title,
            subtitle = subtitle,
            timestamp = timestamp,
            authorName = authorName,
            onDelete = onDelete,
            isLoading = isLoading
        )
    }
}

@Composable
fun AnnotationListItemContent(
    isSelected: Boolean,
    isPinned: Boolean,
    isEditable: Boolean,
    onClick: () -> Unit,
    title: String?,
    subtitle: String?,
    timestamp: String?,
    authorName: String?,
    onDelete: () -> Unit,
    isLoading: Boolean
) {

    // A null or empty author name keeps the slot hidden even on a pinned entry, so no blank line
    // appears.
    val showAuthorName = isPinned && !authorName.isNullOrEmpty()

    // Editable wins over pinned: an entry that is both gets the lilac tint at 60% alpha, a
    // pinned-only entry gets solid dark grey, and any other entry stays transparent.
    val targetColor = when {
        isEditable -> Color(0xFFA3A0CB).copy(alpha = 0.6f)
        isPinned -> Color(0xFF414141)
        else -> Color.Transparent
    }

    // Apply animation
    val animatedColor by animateColorAsState(
        targetValue = targetColor,
        animationSpec = tween(durationMillis = 100),
        label = "color"
    )

    Box(modifier = Modifier.background(Color.Transparent, shape = RectangleShape)) {

        // The tint and the click cover the whole column, both spacers included, so the colour
        // fills the full width from the top gap to the bottom one.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .background(
                    color = animatedColor, shape = RectangleShape
                )
        ) {
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

            // Values go in under the receiving names: pinned drives isExpanded, subtitle is passed
            // as avatarUrl, the delete callback as onClick, the loading flag as visible and the
            // title as body.
            DrawerInfoRow(
                isExpanded = isPinned,
                isHighlighted = isSelected,
                timestamp = timestamp,
                authorName = authorName,
                avatarUrl = subtitle,
                onClick = onDelete,
                visible = isLoading,
                body = title
            )

            AnimatedVisibility(
                visible = showAuthorName,
            ) {
                AnnotationReplyContentSlot(variantState = 0, text = authorName)
            }

            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

        }
    }
}
