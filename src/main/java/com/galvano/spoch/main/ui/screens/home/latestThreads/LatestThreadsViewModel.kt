/*
 * Keeps the state of a team's latest-thread grid in a StateFlow and changes it only by copying the
 * state inside updateAndGet. start must run first: it builds a TeamThreadPager for the team and
 * loads the first page, and fetchMoreLatestVideo later asks the same pager for further pages.
 * Pager results arrive through NetworkResultHandler callbacks. Each callback launches a coroutine
 * that clears isFetchingMoreItems and, when data came back, merges the threads and reads
 * hasMorePages from the pager's exhausted flag. Delete and update events and single-thread preview
 * refreshes edit the same list by id, and start also copies meeting mode into the state.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads

import android.app.Application
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService
import com.galvano.spoch.main.domain.threadPreview.ThreadPreviewService
import com.galvano.spoch.main.ui.screens.home.HomeArguments
import com.galvano.spoch.main.ui.screens.home.LatestThreadUiState
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.threads.Threads
import com.galvano.spoch.networks.TeamThreadPager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

@HiltViewModel
class LatestThreadsViewModel @Inject constructor(
    application: Application,
    private val meetingModeService: MeetingModeService,
    private val threadPreviewService: ThreadPreviewService
) : AndroidViewModel(application) {
    /**
     * Read by updateLastSelectedThread() as the id of the thread to refresh; while it is null that
     * call does nothing.
     */
    var currentRoomId: String? = null
    var lastSelectedThreadId: String? = null
    /**
     * Set by start from the team id; getLatestThreads and fetchMoreLatestVideo need it.
     */
    lateinit var threadPager: TeamThreadPager
    /**
     * Compared in start to decide whether to rebuild the pager; while it is null,
     * updateLastSelectedThread(threadId) returns at once.
     */
    var teamId: String? = null
    /** Kept here so the grid keeps its scroll position while the view model lives. */
    var gridState: LazyGridState? = null

    /**
     * updateAndGet reruns its copy lambda if another update lands first, so the many launched
     * updates below don't overwrite each other's fields.
     */
    private val mutableUiState = MutableStateFlow(LatestThreadUiState())
    val uiState = mutableUiState.asStateFlow()
    /**
     * Holds the collector launched by start so that the next start can cancel it.
     */
    private var meetingModeJob: Job? = null

    /**
     * Needs threadPager to be set by start; reading the lateinit pager before that throws.
     */
    fun getLatestThreads() {
        viewModelScope.launch {
            mutableUiState.updateAndGet {
                it.copy(isFetchingMoreItems = true)
            }
        }

        val fetchHandler = object : NetworkResultHandler<Void, Threads, RetrofitException> {
            override fun onError(e: RetrofitException?): Void? {
                viewModelScope.launch {
                    mutableUiState.updateAndGet {
                        it.copy(isFetchingMoreItems = false)
                    }
                }
                return null
            }

            override fun onNext(data: Threads?): Void? {
                // Null data or null items gives an empty list, so the held threads stay as they
                // are and only the flags change.
                val items = data?.items.orEmpty()

                viewModelScope.launch {
                    mutableUiState.updateAndGet {
                        // Fetched threads come first and replace older copies with the same id
                        val itemsById = items.associateBy { thread -> thread.id }
                        it.copy(
                            threadsList = items + it.threadsList.filterNot { thread ->
                                itemsById.containsKey(thread.id)
                            },
                            hasMorePages = !threadPager.exhausted,
                            isFetchingMoreItems = false
                        )
                    }
                }
                return null
            }

            override fun onSuccess(): Void? {
                viewModelScope.launch {
                    mutableUiState.updateAndGet {
                        it.copy(isFetchingMoreItems = false)
                    }
                }
                return null
            }

        }
        // The first page: everything since the newest thread already held, or the latest page when
        // nothing has been fetched yet (wrapped in GetFirstHandlerProxy by the pager).
        threadPager.getFirst(fetchHandler)
    }

    /**
     * Like getLatestThreads, this needs the pager built by start.
     */
    fun fetchMoreLatestVideo() {
        viewModelScope.launch {
            mutableUiState.updateAndGet {
                it.copy(isFetchingMoreItems = true)
            }
        }

        val fetchHandler = object : NetworkResultHandler<Void, Threads, RetrofitException> {
            override fun onError(e: RetrofitException?): Void? {
                viewModelScope.launch {
                    mutableUiState.updateAndGet {
                        it.copy(isFetchingMoreItems = false)
                    }
                }
                return null
            }

            override fun onNext(data: Threads?): Void? {
                viewModelScope.launch {
                    mutableUiState.updateAndGet {
                        // The next page is appended after the threads already shown
                        val threadsList = data?.items?.let { items ->
                            it.threadsList.toMutableList().apply { addAll(items) }
                        } ?: it.threadsList
                        it.copy(
                            threadsList = threadsList,
                            hasMorePages = !threadPager.exhausted,
                            isFetchingMoreItems = false
                        )
                    }
                }
                return null
            }

            override fun onSuccess(): Void? {
                viewModelScope.launch {
                    mutableUiState.updateAndGet {
                        it.copy(isFetchingMoreItems = false)
                    }
                }
                return null
            }
        }

        threadPager.getNext(fetchHandler)
    }

    /**
     * Removes every thread whose context id equals roomId, not only the first one.
     */
    fun onRoomDeleted(roomId: String?) {
        viewModelScope.launch {
            mutableUiState.updateAndGet {
                val remainingThreads = it.threadsList.toMutableList()

                // With a null roomId, threads whose context or context id is null match and are
                // removed.
                remainingThreads.removeIf { thread ->
                    thread.context?.id == roomId
                }

                it.copy(threadsList = remainingThreads)
            }
        }
    }

    /**
     * Threads are matched only by id, so a placeholder that carries just the id is enough to
     * remove the real one.
     */
    fun onThreadDeleted(thread: Thread) {
        viewModelScope.launch {
            mutableUiState.updateAndGet {
                val threadsList = it.threadsList.toMutableList()

                threadsList.removeIf { it.id == thread.id }

                it.copy(threadsList = threadsList.toList())
            }
        }
    }

    /**
     * A thread whose id is not in the list is not added. A match is replaced at the same position,
     * so the grid order stays the same.
     */
    fun onThreadUpdated(thread: Thread) {
        viewModelScope.launch {
            mutableUiState.updateAndGet {
                val threadsList = it.threadsList.toMutableList()

                val threadIndex = threadsList.indexOfFirst { it.id == thread.id }

                if (threadIndex != -1) {
                    threadsList[threadIndex] = thread
                }

                it.copy(threadsList = threadsList.toList())
            }
        }
    }

    /**
     * The first start for a team creates its pager and loads the first page; every start replaces
     * the meeting mode collector.
     */
    fun start(homeArguments: HomeArguments) {
        // The same team again keeps the pager and its list, so coming back to the screen does not
        // reload. A new team, or the first call, builds a fresh pager and fetches its first page.
        if (teamId != homeArguments.teamId || !::threadPager.isInitialized) {
            teamId = homeArguments.teamId
            threadPager = TeamThreadPager(homeArguments.teamId)
            getLatestThreads()
        }
        // Cancelling first keeps at most one collector writing isMeetingModeOn.
        meetingModeJob?.cancel()
        meetingModeJob = viewModelScope.launch {
            // collect suspends for as long as the flow emits. Each call to start replaces the
            // previous collector.
            meetingModeService.meetingModeState.collect { isMeetingModeOn ->
                mutableUiState.updateAndGet {
                    it.copy(isMeetingModeOn = isMeetingModeOn)
                }
            }
        }
    }

    /**
     * Refreshes the thread last opened from this tab (its id is kept in currentRoomId).
     */
    fun updateLastSelectedThread() {
        currentRoomId?.let { updateLastSelectedThread(it) }
    }

    /**
     * Collects the preview flow for as long as it emits, and every Success is applied again. Error
     * and Loading leave the list as it is.
     */
    fun updateLastSelectedThread(threadId: String) {
        // The team id is copied at call time, so a later start for another team does not change
        // this request.
        val teamId = teamId ?: return
        viewModelScope.launch {
            threadPreviewService.getThreadPreview(teamId, threadId).collect { result ->
                when (result) {
                    is GalvanoResult.Error, is GalvanoResult.Loading -> Unit
                    is GalvanoResult.Success -> {
                        val thread = result.data
                        if (thread != null) {
                            onThreadUpdated(thread)
                        } else {
                            // A thread that can no longer be loaded is removed from the list
                            onThreadDeleted(Thread().apply { id = threadId })
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the value unchanged in the state.
     */
    fun updateOrientation(orientation: Int) {
        viewModelScope.launch {
            mutableUiState.updateAndGet {
                it.copy(orientation = orientation)
            }
        }
    }
}
