/*
 * Shows a row of text tabs tied to a PagerState. The pager's current page selects the tab and
 * places the indicator, and tapping a tab animates the pager to that index. The tab list and the
 * pager must agree in size.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch

@Composable
internal fun AiSummaryTabs(
    pagerState: PagerState,
    tabs: List<String>
) {
    // The scope belongs to this composable, so a page animation still running is cancelled when
    // the tabs leave composition.
    val coroutineScope = rememberCoroutineScope()

    // tabPositions holds one entry per tab, so currentPage must stay below tabs.size for the
    // indicator lookup to succeed.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = Color.Transparent,
        contentColor = LocalContentColor.current,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
            )
        }
    ) {
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    coroutineScope.launch {
                        // onClick runs outside composition, so the suspending scroll is launched
                        // in the remembered scope. The selected tab follows currentPage as the
                        // pager moves.
                        pagerState.animateScrollToPage(index)
                    }
                },
                text = { Text(text = title) }
            )
        }
    }
}
