package com.galvano.spoch.main.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galvano.spoch.main.ui.screens.home.latestPlaylist.HomeClickAction
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener
import com.galvano.spoch.utils.StringUtils
import com.galvano.spoch.utils.TimeUtil

@Composable
fun ThreadHeader(thread: Thread, listener: HomeLatestClickListener?) {
    // A null context gives an empty avatar URL and name, and the row is still laid out.
    val stripAvatarQueryParameter = thread.context?.picture?.imageUrl ?: ""
    val avatarName = thread.context?.name ?: ""
    // A null readStatus counts as read, and "unread" matches in any letter case.
    val isUnread = (thread.readStatus ?: "").equals(other = "unread", ignoreCase = true)
    val modifiedAt = thread.updated
    // clickable comes before padding, so the padded margin is part of the tap target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                // Dispatches by content type: playlists to onPlaylistThreadClicked, videos to
                // onLatestThreadClicked.
                onClick = HomeClickAction(thread, listener)
            )
            .padding(start = 16.dp, end = 16.dp, top = 6.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // The cache keys are the query-stripped URL, so avatar URLs that strip to the same key
            // share one cached image.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(stripAvatarQueryParameter)
                    .memoryCacheKey(StringUtils.stripQuery(stripAvatarQueryParameter))
                    .diskCacheKey(StringUtils.stripQuery(stripAvatarQueryParameter))
                    .build(),
                contentDescription = stripAvatarQueryParameter,
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Crop,
            )
            // weight with fill = false lets the name shrink and ellipsize to leave room for the
            // time, but it never stretches the name past its own width.
            Text(
                text = avatarName,
                lineHeight = 18.sp,
                fontSize = 12.sp,
                modifier = Modifier
                    .padding(start = 6.dp)
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically)
                    .weight(1f, fill = false),
                color = Color(0xFF414141),
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                fontWeight = FontWeight(400),
                maxLines = 1,
            )
            // This text has no weight, so the Row measures it before the weighted name, and the
            // relative time keeps its full width.
            Text(
                text = TimeUtil.getRelativeTimeString(modifiedAt),
                lineHeight = 22.sp,
                fontSize = 14.sp,
                modifier = Modifier
                    .padding(start = 20.dp, end = 4.dp)
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(),
                color = Color(0xFF8D8D8D),
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight(400),
                maxLines = 1,
                softWrap = false,
            )
            // Unread indicator dot
            if (isUnread) {
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(
                            Color(0xFFD30000), shape = RectangleShape
                        )
                )
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            lineHeight = 24.sp,
            fontSize = 16.sp,
            text = thread.title,
            color = Color(0xFF171717),
            overflow = TextOverflow.Ellipsis,
            fontWeight = FontWeight(400),
            maxLines = 2,
            softWrap = false
        )
    }
}
