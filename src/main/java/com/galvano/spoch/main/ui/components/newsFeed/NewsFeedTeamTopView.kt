package com.galvano.spoch.main.ui.components.newsFeed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag
import com.galvano.spoch.main.ui.screens.newsFeed.components.NewsFeedCategoryChip
import com.galvano.spoch.main.utils.coilPreLoader.DispatchAction
import com.galvano.spoch.screens.fragment.home.HomeScreenActions
import com.galvano.spoch.utils.MyDateFormat

/**
 * Renders the top section of a news feed team row.
 * This composable displays the team name, the formatted date and a category tag.
 *
 * @param teamName Name of the team.
 * @param teamSubtitle Date string that is parsed and shown in a localized format.
 * @param newsTag Tag shown as a category chip.
 * @param onClick Actions used when the row is clicked.
 */
@Composable
fun NewsFeedTeamTopView(
    teamName: String,
    teamSubtitle: String,
    newsTag: NewsTag,
    onClick: HomeScreenActions
) {
    val context = LocalContext.current
    // Parsed and formatted on every recomposition, not remembered. The output follows the current
    // context, so it changes when that context's locale changes.
    val formatToday = MyDateFormat.parseDate(teamSubtitle).let {
        MyDateFormat.formatLocalized(it, context)
    }

    // The name box has weight 1f, so the Row measures the date column first at its natural width
    // and gives the name what remains. remember(onClick) rebuilds the click wrapper only when
    // onClick changes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .wrapContentHeight()
            .clickable(onClick = (remember(onClick) { DispatchAction(onClick, 20) })::invoke),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Team name box aligned to the top-start.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Two lines plus an ellipsis cap how tall a long team name can make the row.
            Text(
                text = teamName,
                color = Color(4279703319),
                fontWeight = FontWeight(700),
                fontSize = 16.sp,
                lineHeight = 24.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }

        // Start padding is 0 because the name box already pads 8 dp on its end side. This keeps
        // the gap at 8 dp rather than 16.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    start = 0.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 8.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Displays the formatted date.
            Text(
                text = formatToday,
                color = Color(4282466625),
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                lineHeight = 18.sp
            )

            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )

            // Displays the news category tag.

            NewsFeedCategoryChip(
                newsTag
            )
        }
    }
}
