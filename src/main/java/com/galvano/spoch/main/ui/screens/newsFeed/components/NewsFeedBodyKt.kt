/*
 * Lays out the news feed area below the top bar: an optional tag filter row, then either a loading
 * shimmer, an empty-feed view or the scrollable list of news cards. Every choice comes from
 * NewsFeedUiState. The view model is passed through to the child composables and also supplies the
 * list's scroll state. While showScrollToTop is set, a pill button sits over the top of the list
 * and scrolls it back to the first entry, using a coroutine scope bound to this composition.
 * Loading is checked before emptiness, so a loading state wins if both flags are set.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvano.spoch.R
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel

import kotlinx.coroutines.launch

@Composable
fun NewsFeedBody(
    paddingValues: PaddingValues,
    uiState: NewsFeedUiState,
    viewModel: NewsFeedViewModel,
    showScrollToTop: Boolean,
    deviceInfo: DeviceInfo
) {
    val showTopBarShimmer = uiState.showTopBarShimmer
    val hasNoSelectableTags = uiState.hasNoSelectableTags
    val newsFeed = uiState.newsFeed
    val isTablet = deviceInfo.isTablet
    // scrollToItem is a suspend call, so the click handler needs this scope; the scope survives
    // recompositions and is cancelled when NewsFeedBody leaves the composition.
    val scope = rememberCoroutineScope()

    // While no feed has arrived the column stays transparent; once newsFeed is non-null it gets
    // the light grey page background.
    Column(
        modifier = Modifier
            .padding(top = paddingValues.calculateTopPadding())
            .fillMaxWidth()
            .fillMaxHeight()
            .background(if (newsFeed == null) Color.Transparent else Color(0xFFEFEFEF))
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The filter row is hidden whenever the shimmer below receives true as its first argument,
        // so the two never show at the same time.
        if (!hasNoSelectableTags && !showTopBarShimmer) {
            NewsTagFilterList(
                uiState = uiState,
                viewModel = viewModel
            )
        }
        when {
            uiState.isLoading -> {
                Box(
                    modifier = if (isTablet) Modifier.width(343.dp) else Modifier.fillMaxWidth()
                ) {
                    // For example, with hasNoSelectableTags true the shimmer gets true, and with
                    // isSearched true it is drawn in its large form; on tablets it is held to the
                    // same 343dp width as the list.
                    showShimmer(hasNoSelectableTags || showTopBarShimmer, isLarge = uiState.isSearched)
                }
            }
            // Only reached when not loading; the search flag is passed along so the empty view can
            // differ after a search.
            uiState.isFeedEmpty -> EmptyNewsFeed(uiState.isSearched)
            else -> newsFeed?.newsItems?.let { newsItems ->
                val listState = viewModel.tagListState
                // If the feed, its items or the view model's tagListState is null, nothing is
                // drawn below the filter row.
                if (listState != null) {
                    Box(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                    ) {
                        // The list uses the view model's state rather than a local one, so the
                        // scroll position can be read and reset from outside this composable.
                        LazyColumn(
                            modifier = if (isTablet) Modifier.width(343.dp) else Modifier.fillMaxWidth(),
                            state = listState,
                            contentPadding = PaddingValues(bottom = 16.dp)
                        ) {
                            // The upcoming (pinned) item comes first, then the feed's items; the
                            // note strip marks the scroll anchor and the last card of the last page
                            // gets no bottom gap.
                            if (uiState.upcomingItem != null) {
                                // The upcoming item takes list index 0, so with three news items
                                // and an upcoming item the list holds four entries and the feed
                                // items start at index 1.
                                item(content = FeaturedNewsContent(uiState, viewModel))
                            }
                            // Builds one entry per news item from the same list, with the item
                            // builder receiving the state and view model as well.
                            items(newsItems.size, itemContent = NewsListItemsContent(newsItems, uiState, viewModel))
                        }

                        // Declared after the list inside the same Box, so it is drawn on top of
                        // the list and aligned to its top centre.
                        if (showScrollToTop) {
                            Box(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .height(32.dp)
                                    .width(116.dp)
                                    .clip(RoundedCornerShape(30.dp))
                                    // scroll the feed back to the first item
                                    .clickable { scope.launch { listState.scrollToItem(0) } }
                                    .align(Alignment.TopCenter)
                                    .background(Color.White)
                            ) {
                                // Font padding is turned off so the 22sp line height alone sets
                                // the text's height inside the 32dp pill.
                                Text(
                                    text = stringResource(R.string.url_scroll),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Color.Black,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W400,
                                    lineHeight = 22.sp,
                                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
