/*
 * Immutable snapshot of the latest-threads list and its paging flags; orientation defaults to
 * Int.MIN_VALUE.
 */
package com.galvano.spoch.main.ui.screens.home

import com.galvano.spoch.models.threads.Thread

data class LatestThreadUiState(
    val threadsList: List<Thread> = emptyList(),
    val hasMorePages: Boolean = false,
    val isFetchingMoreItems: Boolean =  false,
    val isMeetingModeOn: Boolean = false,
    val orientation: Int = Int.MIN_VALUE
)
