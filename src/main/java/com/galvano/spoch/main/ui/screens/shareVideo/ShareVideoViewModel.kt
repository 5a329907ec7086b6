/*
 * Holds the share-video screen's state, which the package's extension functions change through
 * uiState.update. The screen reads it through the read-only state flow. One-shot events, such as a
 * link to copy or email, go through an unbuffered channel that is exposed as the events flow.
 * fragmentArgs must be assigned before generateNewUrl runs.
 */
package com.galvano.spoch.main.ui.screens.shareVideo

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.galvano.spoch.main.domain.shareVideo.ShareVideoService
import com.galvano.spoch.main.ui.screens.shareVideo.analytics.ShareVideoAnalyticsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class ShareVideoViewModel @Inject constructor(
    val shareVideoService: ShareVideoService,
    val analyticsManager: ShareVideoAnalyticsManager,
    @param:ApplicationContext context: Context,
) : AndroidViewModel(context as Application) {

    internal val uiState = MutableStateFlow(ShareVideoUiState())
    /**
     * The channel is unbuffered, so each send waits for a collector. receiveAsFlow delivers each
     * event to only one collector.
     */
    internal val eventChannel = Channel<ShareEvent>()

    val state: StateFlow<ShareVideoUiState> = uiState.asStateFlow()
    val events = eventChannel.receiveAsFlow()

    internal var fragmentArgs: ShareVideoFragmentArgs? = null
}
