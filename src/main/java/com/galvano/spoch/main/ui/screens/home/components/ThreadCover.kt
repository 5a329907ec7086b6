/*
 * Renders a thread's video thumbnail as a full-width clickable cover, with the thread's stats
 * drawn over it in the same Box. The first thumbnail URL is taken from the thread and loaded
 * through Coil, and the cover is sized from the elevation parameter, which is used as a width.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galvano.spoch.main.ui.screens.home.latestPlaylist.HomeClickAction
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener
import com.galvano.spoch.utils.StringUtils

@Composable
@JvmName("ThreadCover")
fun ThreadCover(thread: Thread, listener: HomeLatestClickListener?, elevation: Dp) {
    // Only the first thumbnail item is used. A null anywhere in the chain, or an empty item list,
    // gives an empty URL, so only the black background shows.
    val imageUrl = thread.threadContentVideo?.realThumbnail?.items?.getOrNull(0)?.url ?: ""

    Box(
        // Variant 4: a video cover opens the thread (nothing when there is no listener).
        modifier = Modifier.clickable(onClick = HomeClickAction(listener, thread, 4)),
    ) {
        // Both cache keys come from StringUtils.stripQuery(imageUrl) rather than the raw URL. The
        // height is elevation times 9/16, so 320.dp gives 180.dp, and Crop fills that box without
        // letterboxing.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .memoryCacheKey(StringUtils.stripQuery(imageUrl))
                .diskCacheKey(StringUtils.stripQuery(imageUrl))
                .build(),
            contentDescription = imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black, shape = RectangleShape)
                // 16:9 cover
                .height(9.times(elevation).div(16)),
            contentScale = ContentScale.Crop,
        )
        // Because it comes after the image, Box draws it on top. It receives the raw float of
        // elevation, such as 320f, not a Dp.
        ThreadStatsView(
            thread = thread,
            width = elevation.value
        )
    }
}
