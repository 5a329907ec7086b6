/*
 * Composable pieces for the news feed and reply screens: a loading footer built on the shimmer, a
 * gray single-line toggle label, an indicator row for a pager's tabs, a centered reply hint, and
 * the shimmer modifier itself. They share no state; each reads only the state object or pager
 * passed in and redraws when that changes. Callers must invoke the scoped ones from the matching
 * scope, such as a lazy list item, a Row or an AnimatedVisibility block.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material3.Text as Text3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ReplyListState

/**
 * Passes the search flag straight through, so a searched feed gets the compact shimmer.
 */
@Composable
internal fun LazyItemScope.NewsFeedComposables(
    state: NewsFeedUiState
) {
    // The loading-more footer under the feed: the shimmer without the header gap.
    showShimmer(false, isCompact = state.isSearched)
}

@Composable
internal fun RowScope.ToggleButtonLabel(state: MutableState<Boolean>) {
    // The label text flips between two string resources on the boolean in state; because it reads
    // state.value, a change recomposes the label.
    Text(
        text = stringResource(if (state.value) 2131952677 else 2131952072),
        color = Color.Gray,
        fontSize = 17.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight(400),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            )
        )
    )
}

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent(content: @Composable () -> Unit) {
    // Adds nothing around content; the receiver only restricts callers to an AnimatedVisibility
    // content block.
    content()
}

@Composable
internal fun LazyItemScope.ReplyListComposables(state: ReplyListState) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 64.dp),
        contentAlignment = Alignment.Center
    ) {
        // Non-public replies show how many people they are shared with
        val text = when {
            // A zero count falls to the hint even when the setting is not "Public", and a "Public"
            // setting shows the hint whatever the count.
            state.currentPrivacySetting != "Public" && state.count > 0 -> {
                when (state.count) {
                    // For example, a non-public setting with count 3 picks the plural string
                    // formatted with 3, and count 1 picks the singular.
                    1 -> stringResource(id = R.string.reply_count_singular, state.count)
                    else -> stringResource(id = R.string.reply_count_plural, state.count)
                }
            }

            else -> stringResource(id = R.string.why_is_this_reply_important_reply_hint)
        }

        Text3(
            text = text,
            color = Color(0xFF8D8D8D),
            fontSize = 14.sp,
            lineHeight = 22.sp,
            fontWeight = FontWeight(400),
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            )
        )
    }
}

@Composable
internal fun TabRowContainer(
    pagerState: PagerState,
    tabPositions: List<TabPosition>
) {
    Box {
        // The Box stacks both children at the bottom-left corner, so the 3dp indicator and the
        // full-width 1dp divider share the same bottom edge.
        with(TabRowDefaults) {
            // tabPositions must hold an entry for the index from pagerState.currentPage, or the list
            // lookup throws.
            Indicator(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    .align(Alignment.BottomStart),
                height = 3.dp,
                color = Color.Gray
            )
            // Drawn after the indicator, so the divider paints over the indicator's lowest 1dp.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart),
                thickness = 1.dp,
                color = Color(0xFF171717)
            )
        }
    }
}

/**
 * composed gives each modified element its own remembered transition, so separate shimmers run
 * their own clocks.
 */
internal fun Modifier.shimmerEffect(colors: List<Color>): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "shimmerLoadingAnimation")
    // Runs from 0 to 1500 px in 1000 ms after a 300 ms delay, then restarts from 0, so each cycle
    // lasts 1300 ms.
    val translateAnimation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1500f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, delayMillis = 300),
            repeatMode = RepeatMode.Restart
        ),
        label = "Shimmer loading animation"
    )
    // The gradient band is always 500 px wide, ending at the animated x; at 0 it spans -500 to 0,
    // at 1500 it spans 1000 to 1500, sweeping left to right.
    background(
        brush = Brush.linearGradient(
            colors = colors,
            start = Offset(translateAnimation - 500, 0f),
            end = Offset(translateAnimation, 0f)
        )
    )
}
