package com.galvano.spoch.main.ui.screens.newsFeed

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.galvano.spoch.main.ui.screens.newsFeed.components.NewsFeedTopBar

/**
 * The news feed's Scaffold (called from NewsFeedScreenContent): the top bar dismisses the dialog,
 * runs a search and clears it; the body is the feed (NewsFeedScreenLambda) with the scroll-to-top
 * flag.
 */
@Composable
fun NewsFeedScaffold(
    fragment: NewsFeedFragment,
    uiState: State<NewsFeedUiState>,
    showScrollToTop: MutableState<Boolean>,
) {
    Scaffold(
        topBar = {
            NewsFeedTopBar(
                modifier = Modifier,
                onBackClick = NewsFeedClickAction(fragment, 1),
                onSearchQueryChange = NewsFeedSearchListener(fragment),
                onCloseSearch = NewsFeedClickAction(fragment, 0),
                state = uiState.value,
            )
        },
    ) { paddingValues ->
        NewsFeedScreenLambda(fragment, uiState, showScrollToTop)(paddingValues)
    }
}
