/*
 * Draws two fixed-height white rows for the rooms list. RoomPreviewCard shows a round avatar, a
 * one-line title and a one-line subtitle, and reports a tap anywhere on the row. RoomsOrderRow
 * shows the current sort order as a right-aligned icon and label that both call one onClick.
 * Neither keeps state: the caller supplies the text, image URL and order, and decides what a tap
 * does.
 */
package com.galvano.spoch.main.ui.screens.home.rooms.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.home.rooms.models.RoomsOrder
import com.galvano.spoch.utils.StringUtils

@Composable
fun RoomPreviewCard(
    title: String,
    subtitle: String,
    imageUrl: String,
    onClick: () -> Unit) {
    // The clickable sits on the whole 67dp row, so taps on the spacers and avatar call onClick
    // too, not just taps on the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(67.dp)
            .background(Color.White, RectangleShape)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Spacer(modifier = Modifier.width(16.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The download uses the full imageUrl, but the memory and disk caches are keyed by
            // StringUtils.stripQuery(imageUrl), so two URLs that give the same stripped key share
            // one cached image. The 50 percent corner radius turns the 48dp square into a circle.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .memoryCacheKey(StringUtils.stripQuery(imageUrl))
                    .diskCacheKey(StringUtils.stripQuery(imageUrl))
                    .build(),
                contentDescription = imageUrl,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(50)),

            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f, true) gives this column the width left after the fixed parts: 16 + 48 + 16 +
        // 16 = 96dp, so on a 360dp row the text gets 264dp and longer text is cut with an ellipsis
        // on one line.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f, true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both texts carry weight(1f, fill = false) in the column, so each is held to at most
            // its share of the row height instead of pushing the other out. With
            // includeFontPadding off, lineHeight and the explicit paddings set the spacing.
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 10.dp)
                    .weight(1f, fill = false),
                color = Color(0xFF414141),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(top = 5.dp, bottom = 9.dp)
                    .wrapContentHeight()
                    .weight(1f, fill = false),
                color = Color(0xFF8D8D8D),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

    }
}
/**
 * Only the icon and the label are clickable, not the row itself, and both call the same onClick.
 * The caller chooses what a tap does, such as switching between NAME and DATE.
 */
@Composable
fun RoomsOrderRow(
    order: RoomsOrder,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(67.dp)
            .background(Color.White, RectangleShape),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {

        // Sort toggle button
        Image(
            painter = painterResource(id = R.drawable.ic_sort),
            contentDescription = "sorted by",
            modifier = Modifier.size(16.dp).align(Alignment.CenterVertically).clickable {
                onClick()
            }
        )

        Spacer(modifier = Modifier.width(5.27.dp))

        // This when has no else branch, so it must cover every RoomsOrder case; adding a case to
        // RoomsOrder breaks compilation here until it gets a label.
        val sortedBy = when (order) {
            RoomsOrder.NAME -> stringResource(R.string.name)
            RoomsOrder.DATE -> stringResource(R.string.date)
        }

        // Current sort order label
        Text(
            text = sortedBy,
            modifier = Modifier.wrapContentHeight().align(Alignment.CenterVertically).weight(1f, fill = false).clickable{onClick()},
            color = Color(0xFF585691),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            lineHeight = 22.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        // Because of Arrangement.End, this trailing gap is what keeps the label 24dp from the
        // right edge.
        Spacer(modifier = Modifier.width(24.dp))
    }
}
