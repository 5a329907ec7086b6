/*
 * Lays out a compact horizontal form of an annotation entry, with a timestamp pill, an optional
 * user pill and an optional delete button in one row. Null strings become empty ones before they
 * reach the pills. The selected flag goes to both pills, so they highlight together.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun AnnotationListItemLandscapeRow(
    isSelected: Boolean,
    isPinned: Boolean,
    onClick: () -> Unit,
    timestamp: String?,
    title: String?,
    subtitle: String?,
    onDelete: () -> Unit,
    isEditable: Boolean
) {
    // Padding comes before clickable, so the 6dp bottom gap lies outside the area that takes the
    // click.
    Row(
        modifier = Modifier
            .padding(bottom = 6.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    )

    {
        // Color.Transparent copied with alpha 0.6 changes only the alpha channel, so this colour
        // is black at 60% opacity.
        ReplyTimePill(
            timestamp ?: "",
            isSelected,
            Color(0xFF414141),
            Color.Transparent.copy(alpha = 0.6f)
        )

        // Pinned entries show only the time. The 8dp gap sits inside the branch, so no extra space
        // comes before the 16dp spacer when the user pill is absent.
        if (!isPinned) {
            Spacer(modifier = Modifier.width(8.dp))
            ReplyUserPill(
                userName = title ?: "",
                subtitle = subtitle ?: "",
                selected = isSelected,
                backgroundColor = Color(0xFF414141),
                textColor = Color.Transparent.copy(alpha = 0.6f),

                )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Delete is offered only for editable entries and calls onDelete directly, apart from the
        // row's onClick.
        if(isEditable) {
            Button(
                onClick = onDelete,
                contentPadding = PaddingValues(0.dp), // Set internal padding to 0
                modifier = Modifier.height(30.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Delete",
                    tint = Color.White
                )
            }
        }
    }
}
