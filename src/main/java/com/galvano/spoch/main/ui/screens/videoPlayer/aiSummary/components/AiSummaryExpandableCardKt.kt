/*
 * Shows a black, full-width card whose header toggles an animated body. The card keeps no state of
 * its own: the caller owns expanded and must pass back the value it receives through onToggle.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun expandableCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    onToggle: (Boolean) -> Unit,
    expanded: Boolean,
    content: @Composable ColumnScope.() -> Unit

) {
    Column(
        modifier = modifier
            .background(Color.Black)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // A header click reports the opposite of the current flag. Nothing changes on screen until
        // the caller recomposes with the new expanded value.
        AiSummaryExpandableSectionTitle(
            label = title,
            text = subtitle,
            expanded = expanded,
            onClick = { onToggle(!expanded) },
        )

        // The content lambda runs in the Column's scope and is shown or hidden with an enter or
        // exit animation whenever expanded changes.
        AnimatedVisibility(
            visible = expanded,
            modifier = modifier
                .background(Color.Black)
                .fillMaxWidth()
        ) {
            content()
        }
    }
}
