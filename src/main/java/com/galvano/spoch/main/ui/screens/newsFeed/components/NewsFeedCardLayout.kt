/*
 * Lays out one news feed card from the values it is handed. NewsFeedCardLayout puts
 * NewsFeedCardBody inside a white rounded surface, then adds the optional note strip and the gap
 * before the next card. NewsFeedCardBody draws a header row, the title, an optional image, the
 * text and an optional read-more button, in that order. A null date or title is drawn as empty
 * text, so its row stays. The image, the text and the button are left out when their values are
 * missing. The click callback is reached only through the read-more button.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.galvano.spoch.R
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag

/**
 * One feed entry (NewsFeedCardContent's layout): a full-width white card with 6dp corners holding
 * the card body, then the grey "previously viewed" strip when showNote is set, then a 16dp gap
 * unless isLast.
 */
@Composable
fun NewsFeedCardLayout(
    showNote: Boolean,
    isLast: Boolean,
    newsImageUrl: String?,
    newsContent: String?,
    hasUrl: Boolean,
    newsTitle: String?,
    showImportantLabel: Boolean,
    tag: NewsTag?,
    daysLeftText: String?,
    newsDate: String?,
    context: Context,
    onClick: (String?) -> Unit,
    newsId: String?,
    newsUrl: String?,
    readmore: String?,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The Surface clips the body to its 6dp rounded shape, so the image corners and the card
        // edge follow the same curve.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            color = Color.White,
        ) {
            // The arguments are passed by position in NewsFeedCardBody's parameter order, so a
            // change to either signature has to be mirrored here.
            NewsFeedCardBody(
                newsImageUrl, newsContent, hasUrl, newsTitle, showImportantLabel, tag,
                daysLeftText, newsDate, context, onClick, newsId, newsUrl, readmore
            )
        }
        if (showNote) {
            // This gap separates the card from the note strip. A card that is not last with a note
            // therefore has 16dp, the strip, and another 16dp before the next card.
            Spacer(modifier = Modifier.height(16.dp))
            // Both boxes are 22dp high, the line height of the note text, so one line fills the
            // strip. The inner box hides the 1px line behind the text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(22.dp)
                    .background(Color(0xFFEFEFEF), RectangleShape)
            ) {
                // A full-width 1dp line centred in the strip. It is drawn before the label box, so
                // that box paints over its middle.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFFCCCCCC), RectangleShape)
                )
                // wrapContentWidth makes this box only as wide as the text plus its 8dp side
                // padding. With the strip colour, it covers the line under the label and leaves it
                // visible on both sides.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentWidth()
                        .height(22.dp)
                        .background(Color(0xFFEFEFEF), RectangleShape)
                ) {
                    Text(
                        text = stringResource(R.string.note_text_text),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(start = 8.dp, end = 8.dp),
                        color = Color(0xFF8D8D8D),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 22.sp,
                    )
                }
            }
        }
        // The last card gets no trailing gap, so the list ends at the card or at its note strip.
        if (!isLast) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * The card body: tag chip, pinned label with the days left and the date on the first row, then
 * the title, the first attached image, the text and, for items with a link, the read-more button.
 */
@Composable
fun NewsFeedCardBody(
    newsImageUrl: String?,
    newsContent: String?,
    hasUrl: Boolean,
    newsTitle: String?,
    showImportantLabel: Boolean,
    tag: NewsTag?,
    daysLeftText: String?,
    newsDate: String?,
    context: Context,
    onClick: (String?) -> Unit,
    newsId: String?,
    newsUrl: String?,
    readmore: String?,
) {
    // Every Text in the body shares this style. With font padding off, each text's height comes
    // from its lineHeight alone.
    val textStyle = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The chip and its 8dp gap appear only with a tag. Without one, the pin or the date
            // starts the row.
            if (tag != null) {
                NewsFeedCategoryChip(tag)
                Spacer(modifier = Modifier.width(8.dp))
            }
            if (showImportantLabel) {
                Image(
                    painter = painterResource(id = R.drawable.ic_pin),
                    contentDescription = "pin",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(Color(0xFFD30000)),
                )
                // daysLeftText is shown only inside the pin branch, so a non-null value without
                // showImportantLabel is not drawn.
                if (daysLeftText != null) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = daysLeftText,
                        color = Color(0xFFD30000),
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        style = textStyle,
                    )
                }
            }
            // This weighted spacer takes all width left in the row, which pushes the date to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = newsDate ?: "",
                color = Color(0xFF8D8D8D),
                fontSize = 12.sp,
                lineHeight = 18.sp,
                style = textStyle,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // A null title still draws an empty line, 24sp high, after the 12dp gap.
        Text(
            text = newsTitle ?: "",
            color = Color(0xFF171717),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp,
            style = textStyle,
        )
        // The image is as wide as the card's content and 16:9 high, cropped to fill. For example,
        // 328dp wide gives 328 × 9 / 16 = 184.5dp high.
        if (newsImageUrl != null) {
            Spacer(modifier = Modifier.height(12.dp))
            AsyncImage(
                model = newsImageUrl,
                contentDescription = newsTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Crop,
            )
        }
        // Null or empty content skips both the text and its spacer. Long text stops at six lines
        // and ends with an ellipsis.
        if (!newsContent.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = newsContent,
                color = Color(0xFF414141),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                maxLines = 6,
                overflow = TextOverflow.Ellipsis,
                style = textStyle,
            )
        }
        // The button needs both hasUrl and a non-null newsUrl. A null readmore label becomes empty
        // text, and a null newsId is passed as an empty id.
        if (hasUrl && newsUrl != null) {
            Spacer(modifier = Modifier.height(16.dp))
            // The button reports the item id (the click handler marks it clicked) and opens the
            // link.
            NewsFeedActionButton(
                text = readmore ?: "",
                target = newsUrl,
                onClick = { id -> onClick(id as? String) },
                itemId = newsId ?: "",
            )
        }
    }
}
