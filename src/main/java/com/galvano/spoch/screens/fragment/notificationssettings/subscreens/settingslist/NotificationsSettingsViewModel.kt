package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist

import androidx.lifecycle.ViewModel
import com.galvano.core.networks.RetrofitException
import com.galvano.spoch.models.playbacksettings.NotificationsSettings
import com.galvano.spoch.screens.fragment.notificationssettings.model.NetworkErrorMessage
import com.galvano.spoch.screens.fragment.notificationssettings.model.NotificationsSettingsUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

internal class NotificationsSettingsViewModel(): ViewModel() {
    private val uiState = MutableStateFlow(NotificationsSettingsUiState())
    internal val uiStateFlow = uiState.asStateFlow()
    /**
     * Replay of one lets a collector that subscribes late still get the latest error; with
     * DROP_OLDEST, tryEmit never fails, and a newer error replaces an unseen one.
     */
    private val errorEvents = MutableSharedFlow<NetworkErrorMessage>(1,1,BufferOverflow.DROP_OLDEST)
    internal val errors = errorEvents.asSharedFlow()
    private val loading = MutableStateFlow(false)
    internal val loadingFlow = loading.asSharedFlow()
    private val repository = NotificationsSettingsRepository()
    private var fetchJob: Job? = null
    private var saveJob: Job? = null

    // The last flag is true when all notifications are disabled.
    private fun NotificationsSettings.toUiState() = NotificationsSettingsUiState(
        uploadVideo!!,
        accountStorageLow!!,
        commentVideo!!,
        tagVideo!!,
        annotateVideo!!,
        replyAnnotation!!,
        changeReplyVisibility!!,
        createPlaylist!!,
        updatePlaylist!!,
        createLiveTag!!,
        updateLiveTag!!,
        joinTeam!!,
        all == NotificationsSettings.AllTypes.Disabled
    )

    // Emits an error event (HTTP code, -1 for network failures, else 0) and restores the given state.
    private fun handleError(error: Throwable, fallbackState: NotificationsSettingsUiState) {
        // Only the cause is inspected; a RetrofitException passed directly as error yields code 0.
        val code = when (val cause = error.cause) {
            is RetrofitException -> cause.response?.code() ?: when (cause.kind) {
                RetrofitException.Kind.NETWORK -> -1
                else -> 0
            }
            else -> 0
        }
        errorEvents.tryEmit(NetworkErrorMessage(code, error))
        uiState.update { fallbackState }
    }

    private suspend fun fetch(fallbackState: NotificationsSettingsUiState) = repository.fetch()
        .catch {
            // Loading is cleared on both paths, so the indicator stops whether the fetch emits or
            // fails.
            loading.update { false }
            handleError(it, fallbackState)
        }.collect { settings ->
            loading.update { false }
            // catch only covers upstream failures, so a null field hitting toUiState's !! here
            // throws to the caller instead of reaching handleError.
            uiState.update { settings.toUiState() }
        }


    private suspend fun saveSettingsFor(settings: NotificationsSettings, fallbackState: NotificationsSettingsUiState) = repository
        .save(settings)
        .catch {
            // Save never touches loading; on failure the caller's fallbackState replaces the
            // current state.
            handleError(it, fallbackState)
        }.collect { saved -> uiState.update { saved.toUiState() } }

}
