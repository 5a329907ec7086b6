/*
 * Holds the notification settings screen state, loads it from the repository and saves each switch
 * change back. fetch sets the loading flag, and toggles are ignored until the first fetch result
 * or failure clears it. A toggle updates the state at once, sends the full settings map and
 * replaces the state with what the save returns. A failure in either path emits an error event and
 * restores a state captured before the call. A new save cancels the previous one, while fetches
 * never run side by side.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.views.shapes.IDGenerator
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
import kotlinx.coroutines.launch

class NotificationsSettingsViewModel(): ViewModel() {
    private val uiState = MutableStateFlow(NotificationsSettingsUiState())
    internal val uiStateFlow = uiState.asStateFlow()
    /**
     * One replay slot plus one extra slot with DROP_OLDEST means tryEmit never fails or suspends.
     * A collector that subscribes late still gets the latest error, but older unread errors are
     * lost.
     */
    private val errorEvents = MutableSharedFlow<NetworkErrorMessage>(1,1,BufferOverflow.DROP_OLDEST)
    internal val errors = errorEvents.asSharedFlow()
    private val loading = MutableStateFlow(false)
    /**
     * The backing StateFlow still gives collectors the current value first and then only distinct
     * changes.
     */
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
        // The code is read from the error's cause, not from the error itself. A cause with a 404
        // response gives 404. A cause with no response and the NETWORK kind gives -1. A bare
        // RetrofitException with no cause gives 0.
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

    /**
     * Both the catch and each emission clear the loading flag, so it stays set only until the
     * first result or failure.
     */
    private suspend fun fetch(fallbackState: NotificationsSettingsUiState) = repository.fetch()
        .catch {
            loading.update { false }
            handleError(it, fallbackState)
        }.collect { settings ->
            loading.update { false }
            uiState.update { settings!!.toUiState() }
        }


    /**
     * Starts a fetch unless one is running; the loading flag is set until it emits or fails.
     */
    fun fetch() {
        // Repeated calls during an active fetch are ignored rather than queued.
        if (fetchJob?.isActive == true) return
        loading.update { true }
        // The state captured here, before the request, is the one restored on failure.
        fetchJob = viewModelScope.launch { fetch(uiState.value) }
    }

    /**
     * Applies one switch toggle and saves the full set. While a fetch is loading the toggle is
     * dropped. The pre-toggle state (with a fresh hash) is restored if the save fails.
     */
    fun onOptionCheckedChanged(properties: NotificationsSettingsUiState.Properties, isChecked: Boolean) {
        // While a fetch is loading, the state is about to be replaced, so the toggle would be
        // overwritten.
        if (loading.value) return
        // StateFlow skips values equal to the current one, so a fresh hash keeps the restored
        // state from being dropped as a duplicate.
        val previousState = uiState.value.copy(hash = IDGenerator.generateRandomId(3))
        val current = uiState.value
        val updated = when (properties) {
            NotificationsSettingsUiState.Properties.uploadVideo -> current.copy(uploadVideo = isChecked)
            NotificationsSettingsUiState.Properties.accountStorageLow -> current.copy(accountStorageLow = isChecked)
            NotificationsSettingsUiState.Properties.commentVideo -> current.copy(commentVideo = isChecked)
            NotificationsSettingsUiState.Properties.tagVideo -> current.copy(tagVideo = isChecked)
            NotificationsSettingsUiState.Properties.annotateVideo -> current.copy(annotateVideo = isChecked)
            NotificationsSettingsUiState.Properties.replyAnnotation -> current.copy(replyAnnotation = isChecked)
            NotificationsSettingsUiState.Properties.changeReplyVisibility -> current.copy(changeReplyVisibility = isChecked)
            NotificationsSettingsUiState.Properties.createPlaylist -> current.copy(createPlaylist = isChecked)
            NotificationsSettingsUiState.Properties.updatePlaylist -> current.copy(updatePlaylist = isChecked)
            NotificationsSettingsUiState.Properties.createLiveTag -> current.copy(createLiveTag = isChecked)
            NotificationsSettingsUiState.Properties.updateLiveTag -> current.copy(updateLiveTag = isChecked)
            NotificationsSettingsUiState.Properties.joinTeam -> current.copy(joinTeam = isChecked)
            // "Stop all" rebuilds every flag from the inverted switch.
            NotificationsSettingsUiState.Properties.stopAll -> null
        }
        // Per-option toggles recompute stopAll from the updated flags. For stopAll the switch
        // value is inverted, so switching it on passes false to the constructor.
        val newState = updated?.copy(stopAll = updated.areAllDisabled()) ?: NotificationsSettingsUiState(!isChecked)
        // The map carries all twelve per-option flags, so each save sends the full set.
        val settings = NotificationsSettings(hashMapOf(
            NotificationsSettings.Properties.uploadVideo to newState.uploadVideo,
            NotificationsSettings.Properties.accountStorageLow to newState.accountStorageLow,
            NotificationsSettings.Properties.commentVideo to newState.commentVideo,
            NotificationsSettings.Properties.tagVideo to newState.tagVideo,
            NotificationsSettings.Properties.annotateVideo to newState.annotateVideo,
            NotificationsSettings.Properties.replyAnnotation to newState.replyAnnotation,
            NotificationsSettings.Properties.changeReplyVisibility to newState.changeReplyVisibility,
            NotificationsSettings.Properties.createPlaylist to newState.createPlaylist,
            NotificationsSettings.Properties.updatePlaylist to newState.updatePlaylist,
            NotificationsSettings.Properties.createLiveTag to newState.createLiveTag,
            NotificationsSettings.Properties.updateLiveTag to newState.updateLiveTag,
            NotificationsSettings.Properties.joinTeam to newState.joinTeam,
        ))
        // The switch shows its new value before the save completes.
        uiState.update { newState }
        // Only the job of the latest toggle is kept; an earlier save is cancelled.
        saveJob?.cancel()
        // previousState is captured before the toggle, so a failed save reverts only this change.
        saveJob = viewModelScope.launch { saveSettingsFor(settings, previousState) }
    }

    /**
     * On success the state becomes the server's saved settings, which replace the optimistic local
     * state. The loading flag is never touched here.
     */
    private suspend fun saveSettingsFor(settings: NotificationsSettings, fallbackState: NotificationsSettingsUiState) = repository
        .save(settings)
        .catch {
            handleError(it, fallbackState)
        }.collect { saved -> uiState.update { saved!!.toUiState() } }

}
