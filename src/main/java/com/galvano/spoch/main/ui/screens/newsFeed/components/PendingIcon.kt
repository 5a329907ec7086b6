package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Pending
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The outlined "pending" icon at 24dp in white; dimmed icons are drawn at 30% alpha. The content
 * description is this literal text, not a resource (NewsFeedStateContent kinds 1 and 2).
 */
@Composable
fun PendingIcon(dimmed: Boolean) {
    val tint = if (dimmed) Color.White.copy(alpha = 0.3f) else Color.White
    Icon(Icons.Outlined.Pending, "Localized description", Modifier.size(24.dp), tint)
}
