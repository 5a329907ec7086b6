/*
 * Draws the stats overlay for one thread card in a 16:9 area of the given width. Nullable thread
 * stats are first turned into display strings. The column then stacks an optional tag badge for
 * video threads, a flexible gap, and a gradient bar at the bottom. In that bar, the stat icons
 * appear only when the permissions object allows managing the thread, and the duration label
 * follows them.
 */
package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.home.gradientColors
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.utils.TimeUtil
import com.galvano.spoch.utils.permissions.ThreadLinkBasedPermissions
import kotlin.math.roundToLong

@Composable
fun ThreadStatsView(
    thread: Thread,
    width: Float
) {
    // This is rebuilt on each recomposition, and only its canManageThread result is read below.
    val permissions = ThreadLinkBasedPermissions(thread)
    // Each count falls back to the string "0" when any link in its nullable chain is null, so a
    // video with no videoStat shows "0" tags.
    val videoStatTagCount = run {
        var tagCount = "0"
        thread.threadContentVideo?.videoStat?.tagCount?.let { t -> tagCount = t.toString() }
        tagCount
    }

    val viewersCount = run {
        var viewers = "0"
        thread.threadItemStat?.viewers?.let { v -> viewers = v.toString() }
        viewers
    }

    // This reads drawingUsers, which is shown beside the draw icon, while audienceTagged reads
    // taggingUsers for the tag icon.
    val audienceTagging = run {
        var audience = "0"
        thread.threadContentVideo?.videoStat?.drawingUsers?.let { au -> audience = au.toString() }
        audience
    }

    val audienceTagged = run {
        var audience = "0"
        thread.threadContentVideo?.videoStat?.taggingUsers?.let { au -> audience = au.toString() }
        audience
    }

    // The duration is multiplied by 1000 and rounded to a Long, so 2.5 becomes 2500 and a missing
    // duration becomes 0. TimeUtil.isOverOneHour gets the same scaled value, and its Boolean goes
    // to TimeUtil.formatDuration along with it.
    val videoDuration = run {
        val duration =
            thread.threadContentVideo?.duration?.let { d -> (d.toDouble() * 1000.0).roundToLong() } ?: 0L

        val guessSize = thread.threadContentVideo?.duration?.let { d ->
            (d.toDouble() * 1000.0).roundToLong()
        } ?: 0L
        val duration50 = TimeUtil.isOverOneHour(guessSize)

        TimeUtil.formatDuration(duration, duration50)
    }

    // Width is used as a dp value, so a width of 360 gives a height of 202.5 dp.
    Column(
        // 16:9 height for the given width
        modifier = Modifier
            .fillMaxWidth()
            .height((9 * width / 16).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The tag badge sits centred in a 28 dp band with 8 dp padding, and only for video
        // content.
        if (thread.contentType == ThreadContentType.Video) {
            Box(modifier = Modifier.padding(8.dp).fillMaxWidth().height(28.dp), contentAlignment = Alignment.Center) {
                VideoTagStatsViewIcon(
                    tagCount = videoStatTagCount
                )
            }

        }

        // This spacer takes all the height not used by the badge and the 40 dp bar, which pins the
        // bar to the bottom edge.
        Spacer(Modifier.weight(1f, fill = true))


        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(Brush.verticalGradient(gradientColors)),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(
                    start = 12.dp, end = 8.dp
                ), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(18.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The viewer count needs manage permission, and the two audience counts also
                    // need video content. The duration is shown in every case.
                    if (permissions.canManageThread()) {
                        StatsViewIcon(iconRes = R.drawable.candl_icon_viewers, text = viewersCount)
                        if (thread.contentType == ThreadContentType.Video) {
                            StatsViewIcon(
                                iconRes = R.drawable.candl_icon_audience_tag,
                                text = audienceTagged
                            )
                            StatsViewIcon(
                                iconRes = R.drawable.candl_icon_audience_draw,
                                text = audienceTagging
                            )
                        }
                    }
                    // This takes the leftover row width, pushing the duration label to the right
                    // end.
                    Spacer(Modifier.weight(1f, fill = true))
                    VideoDurationText(duration = videoDuration)
                }
            }


        }
    }


}
