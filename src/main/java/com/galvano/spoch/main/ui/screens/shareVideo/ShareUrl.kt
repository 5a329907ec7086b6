/*
 * Records the chosen share method in the UI state from a launched coroutine, without requesting a
 * link.
 */
package com.galvano.spoch.main.ui.screens.shareVideo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ShareVideoViewModel.shareUrl(method: ShareMethod) {
    viewModelScope.launch {
        uiState.update {
            it.copy(shareMethod = method)
        }
    }
}
