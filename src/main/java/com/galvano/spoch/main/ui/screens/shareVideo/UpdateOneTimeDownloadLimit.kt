/*
 * Stores the one-time-download toggle in the UI state, where generateNewUrl later reads it for
 * analytics.
 */
package com.galvano.spoch.main.ui.screens.shareVideo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ShareVideoViewModel.updateOneTimeDownloadLimit(value: Boolean) {
    viewModelScope.launch {
        uiState.update { it.copy(oneTimeDownloadLimit = value) }
    }
}
