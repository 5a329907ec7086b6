/*
 * Builds one feed card from a NewsItem. It derives the title, the first tag, the pinned flag, a
 * localized publish date, the first image URL and a "days left" label. It then passes these, with
 * the item's id, URL and the click handler, to NewsFeedCardContent and calls the composable it
 * returns.
 */
@file:JvmName("NewsFeedCardKt")

package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.galvano.spoch.R
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsItem
import com.galvano.spoch.utils.MyDateFormat

@Composable
fun NewsFeedCard(
    item: NewsItem,
    showBadge: Boolean,
    showDivider: Boolean = false,
    onClick: (String?) -> Unit
) {
    // Common Used String
    val context = LocalContext.current
    val newsTitle = item.title
    // Null when the item has no tags; the value is passed on as is.
    val tag = item.tags.firstOrNull()
    val showImportantLabel = item.isPinned
    // The raw published value is parsed first and then formatted for the current context's locale.
    val newsDate = MyDateFormat.formatLocalized(
        MyDateFormat.parseDate(item.published),
        context
    )
    // Null when there is no attachment, the first attachment has no images, or no URL is set.
    val newsImageUrl = item.newsAttachments.firstOrNull()?.newsImages?.firstOrNull()?.url
    val newsContent = item.content
    val readmore = stringResource(R.string.read_more)

    // Calculate days left until pinned date
    val daysLeft = MyDateFormat.daysUntil(item.pinUntil)
    // No label when daysLeft is zero or negative; 1 picks the singular string and, for example, 5
    // the plural one, each with the count filled in.
    val daysLeftText = if (daysLeft > 0) {
        if (daysLeft == 1L) stringResource(R.string.day_left, daysLeft)
        else stringResource(R.string.days_left, daysLeft)
    } else null

    // showBadge marks the scroll anchor (the note strip under the card) and showDivider the last
    // card of the last page (no bottom gap).
    (NewsFeedCardContent(
        showBadge,
        showDivider,
        newsImageUrl,
        newsContent,
        item.hasUrl(),
        newsTitle,
        showImportantLabel,
        tag,
        daysLeftText,
        newsDate,
        context,
        onClick,
        item.id,
        item.url,
        readmore
    ) as @Composable () -> Unit)()
}
