/*
 * Clears resultStatus in the shared UI state inside a launched coroutine, which dismisses a shown
 * error.
 */
package com.galvano.spoch.main.ui.screens.shareVideo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ShareVideoViewModel.cancelErrorDialog() {
    viewModelScope.launch {
        uiState.update {
            it.copy(resultStatus = null)
        }
    }
}
