/*
 * Renders a clickable playlist cover for a thread as two layers in one Box. The thumbnails are
 * drawn first, and a row is drawn over them. The row is split 3:1: the left part shows the viewer
 * count on a gradient, but only when the thread's link-based permissions allow managing it. The
 * right part is a dark translucent panel showing the playlist's total and a slideshow icon. Every
 * layer uses the same height, 9/16 of maxWidth, so the overlay covers the thumbnails exactly as a
 * 16:9 cover.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.home.gradientColors
import com.galvano.spoch.main.ui.screens.home.latestPlaylist.HomeClickAction
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener
import com.galvano.spoch.utils.permissions.ThreadLinkBasedPermissions

@Composable
fun showPlayListCover(thread: Thread, listener: HomeLatestClickListener, maxWidth: Float, ) {
    val fontSize = 16.sp
    val permissions = ThreadLinkBasedPermissions(thread)
    // Falls back to "0" when either threadItemStat or its viewers value is null, so the stats line
    // never shows an empty label.
    val viewers = thread.threadItemStat?.viewers?.toString() ?: "0"
    // maxWidth is taken as a dp value; for example, 320 gives 320 * 9 / 16 = 180 dp.
    val maxDim = (maxWidth * 9 / 16).dp
    // Threads play list
    val playListList = thread.threadContentPlaylist.playlistThreadsTotal.total.toString()
    // A null thumbnail collection becomes an empty list, so PlaylistThumbnails always receives a
    // list.
    val imageUrl = thread.threadContentPlaylist.thumbnails?.toList() ?: emptyList()
    // Tapping anywhere on the cover calls the HomeClickAction built from the listener, the thread
    // and the value 2.
    Box(modifier = Modifier.clickable(onClick = HomeClickAction(listener, thread, 2))) {
        PlaylistThumbnails(imageUrl, maxDim)
        // The overlay row is given the same height as the thumbnails so it lines up with them
        // instead of wrapping its content.
        Row(modifier = Modifier.fillMaxWidth().height(maxDim)) {
            // With weights 3 and 1, the left part takes three quarters of the row width; on a 320
            // dp row that is 240 dp, leaving 80 dp for the count panel.
            Box(modifier = Modifier
                .weight(3f)
                .height(maxDim)) {
                // Without manage permission this Box stays empty, so the thumbnails show through
                // the left three quarters.
                if (permissions.canManageThread()) {
                    // The strip is 40 dp tall and pinned to the bottom-left corner, and its width
                    // follows its content.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .height(40.dp)
                            .background(Brush.verticalGradient(gradientColors))
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    start = 12.dp,
                                    end = 8.dp
                                ),
                            verticalArrangement = Arrangement.Center
                        ) {
                            StatsViewIcon(R.drawable.ic_baseline_remove_red_eye_24, viewers)
                        }
                    }
                }
            }
            // An alpha of 0x99 (about 60 %) darkens the thumbnails behind this panel without
            // hiding them.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(Color(0x99000000), RectangleShape)
                    .height(maxDim)
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The count is kept to one unwrapped line and cut with an ellipsis if it is
                    // too wide for the narrow panel.
                    Text(
                        text = playListList,
                        color = Color.White,
                        fontSize = fontSize,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Image(
                        painterResource(R.drawable.ic_baseline_slideshow_24),
                        "",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }
}
