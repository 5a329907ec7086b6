/*
 * Lays out one thread card as a column: an 8 dp light-gray strip, then the cover, the header and
 * the latest-update rows, in that order. Threads whose content is neither video nor share are
 * rejected before anything is drawn.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.threads.ThreadContentShare
import com.galvano.spoch.models.threads.ThreadContentVideo
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener
import com.galvano.spoch.screens.fragment.home.OnVideoPreviewItemClickedListener


@Composable
fun ThreadPreviewCard(
    thread: Thread,
    enabled: Boolean,
    listener: HomeLatestClickListener?,
    videoListener: OnVideoPreviewItemClickedListener,
    elevation: Float,
) {
    // This throws during composition, so callers must pass only threads with video or share
    // content.
    if (thread.content !is ThreadContentVideo && thread.content !is ThreadContentShare) {
        throw IllegalArgumentException("ThreadPreviewCard can only be called with thread which has ThreadContentVideo or ThreadContentShare")
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth()
                .background(Color(0xFFEFEFEF), RectangleShape)
        )
        // The Float elevation is turned into dp here. The cover and the header share the nullable
        // click listener.
        ThreadCover(thread, listener = listener, elevation = elevation.dp)
        ThreadHeader(thread, listener = listener)
        // The update rows use the separate video listener. When enabled is true, they hide every
        // initiator's name.
        ThreadLatestUpdates(thread, videoListener,enabled)
    }
}
