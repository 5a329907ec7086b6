/*
 * Builds a white, clickable card for a playlist thread. An 8 dp grey strip sits on top, then the
 * playlist cover, then the thread header. Before anything is composed, any thread whose content is
 * not a ThreadContentPlaylist is rejected with an exception. The card's click action uses the
 * value 3, while the cover inside has its own click action using 2. Because the inner handler
 * catches taps on the cover, the card's handler fires only for taps outside it, such as on the
 * header.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.galvano.spoch.main.ui.screens.home.latestPlaylist.HomeClickAction
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.threads.ThreadContentPlaylist
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener

@Composable
fun showPlaylistPreviewCard(
    thread: Thread,
    listener: HomeLatestClickListener,
    maxWidth: Float,
) {
    // This check runs during composition, so a wrong content type makes the exception surface from
    // rendering the screen.
    if (thread.content !is ThreadContentPlaylist) {
        throw IllegalArgumentException("PlaylistPreviewCard can only be called with thread which has ThreadContentPlaylist")
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .clickable(onClick = HomeClickAction(listener, thread, 3))
    ) {
        // Horizontal Spacer before playListCover
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth()
                .background(Color(0xFFEFEFEF), RectangleShape)
        )
        // Cover Image
        showPlayListCover(thread = thread, listener = listener, maxWidth)
        // Thread Header
        ThreadHeader(thread, listener)
    }
}
