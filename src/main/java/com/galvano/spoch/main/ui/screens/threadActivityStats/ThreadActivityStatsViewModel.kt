/*
 * Drives the thread activity stats screen by merging two independent coroutines into one StateFlow
 * of ThreadActivityStatsUiState. start launches one coroutine that mirrors the meeting-mode flag
 * and stamps the title and stats type. It launches another that fetches the thread's user activity
 * and records either the list or a localized error message. Both write through update with copy,
 * so each coroutine changes only its own fields and neither overwrites the other's. Each call to
 * start launches a further pair of coroutines.
 */
package com.galvano.spoch.main.ui.screens.threadActivityStats

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.R
import com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources.ThreadActivityStatsUserListModel
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.NetworkError
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService
import com.galvano.spoch.main.domain.threadActivityStats.ThreadActivityStatsService
import com.galvano.spoch.main.utils.ResultStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ThreadActivityStatsViewModel @Inject constructor(
    private val threadActivityStatsService: ThreadActivityStatsService,
    private val meetingModeService: MeetingModeService,
    application: Application
) : AndroidViewModel(application) {
    private val mutableUiState: MutableStateFlow<ThreadActivityStatsUiState> =
        MutableStateFlow(ThreadActivityStatsUiState())
    val uiState: StateFlow<ThreadActivityStatsUiState> = mutableUiState.asStateFlow()

    fun start(
        @StringRes titleResourceId: Int,
        statsType: StatsType,
        userId: String,
        threadId: String
    ) {
        // The two calls get separate launches because collect suspends until the flow completes,
        // so running both in one coroutine would delay the load until then.
        viewModelScope.launch {
            observeMeetingMode(titleResourceId, statsType)
        }
        viewModelScope.launch {
            loadThreadUsers(userId, threadId, statsType)
        }
    }

    suspend fun observeMeetingMode(
        @StringRes titleResourceId: Int,
        statsType: StatsType
    ) {
        // Title and stats type are written only here, so they keep their defaults until the first
        // meeting-mode value arrives.
        meetingModeService.meetingModeState.collect { isMeetingModeEnabled ->
            mutableUiState.update {
                it.copy(
                    titleResourceId = titleResourceId,
                    statsType = statsType,
                    isMeetingModeEnabled = isMeetingModeEnabled
                )
            }
        }
    }

    suspend fun loadThreadUsers(
        userId: String,
        threadId: String,
        statsType: StatsType
    ) {
        // A null result, or any other result type, falls to else and leaves the state untouched,
        // so resultStatus stays Loading.
        when (val apiResult: GalvanoResult<Any>?
        = threadActivityStatsService.fetchThreadUsersActivity(userId, threadId, statsType)
        ) {
            is GalvanoResult.Success<*> -> {
                mutableUiState.update {
                    it.copy(
                        threadActivityStatsUserListModel = apiResult.data as ThreadActivityStatsUserListModel?,
                        resultStatus = ResultStatus.Success
                    )
                }
            }
            is GalvanoResult.Error -> {
                val cause = apiResult.cause
                // A NetworkError cause picks the internet message, and any other cause, including
                // null, picks the server message.
                val errorMessage: String =
                    getApplication<Application>().resources.getString(
                        if (cause is NetworkError) {
                            R.string.internet_error_message
                        } else {
                            R.string.server_error_message
                        }
                    )
                // Only resultStatus changes here, so a list stored by an earlier success, if any,
                // remains in the state.
                mutableUiState.update {
                    it.copy(
                        resultStatus = ResultStatus.Error(null, errorMessage)
                    )
                }
            }
            else -> {}
        }
    }
}
