/*
 * Suspends for three seconds and then sets the given flag to false; if the coroutine is cancelled
 * first, the flag is left unchanged.
 */
package com.galvano.spoch.main.ui.screens.newsFeed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideLoadingAfterDelay(isNewsRefreshing: MutableState<Boolean>) {
    delay(3000) // wait 3 seconds
    isNewsRefreshing.value = false
}
