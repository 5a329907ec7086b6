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
import com.galvano.spoch.main.ui.screens.home.LatestThreadUiState
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.threads.Threads
import com.galvano.spoch.networks.GetFirstHandlerProxy
import com.galvano.spoch.networks.TeamThreadPager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class LatestThreadsViewModel @Inject constructor(
    application: Application,
    private val meetingModeService: MeetingModeService,
    private val threadPreviewService: ThreadPreviewService
) : AndroidViewModel(application) {
    var currentRoomId: String? = null
    var lastSelectedThreadId: String? = null
    /**
     * Must be assigned before getLatestThreads or fetchMoreLatestVideo runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var threadPager: TeamThreadPager
    var lazyGridState: LazyGridState? = null

    private val mutableUiState = MutableStateFlow(LatestThreadUiState())
    val uiState = mutableUiState.asStateFlow()

    fun getLatestThreads() {
        // State changes are launched on viewModelScope, so they land after this method returns.
        // updateAndGet retries on contention, so updates from different callbacks are not lost.
        viewModelScope.launch {
            mutableUiState.updateAndGet {
                it.copy(isLoading = true)
            }
        }

        val fetchHandler = object : NetworkResultHandler<Void, Threads, RetrofitException> {
            override fun onError(e: RetrofitException?): Void? {
                viewModelScope.launch {
                    mutableUiState.updateAndGet {
                        it.copy(isLoading = false)
                    }
                }
                return null
            }

            override fun onNext(data: Threads?): Void? {
                // Null data or null items count as an empty page. The state still gets isLoading
                // false and a fresh hasMorePages.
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
                            isLoading = false
                        )
                    }
                }
                return null
            }

            override fun onSuccess(): Void? {
                viewModelScope.launch {
                    mutableUiState.updateAndGet {
                        it.copy(isLoading = false)
                    }
                }
                return null
            }

        }
        // If the pager already has a date, fetch from it up to now.
        // Otherwise start the pager window at now and fetch the page before it.
        val now = DateTime().i().a()

        // Both branches wrap the handler in GetFirstHandlerProxy together with the pager.
        threadPager.newestDate?.let { nowDate ->
            threadPager.fetchBetween(
                nowDate, now, GetFirstHandlerProxy(
                    fetchHandler,
                    threadPager
                )
            )
        } ?: run {
            // Set before fetchBefore so the pager's oldest date equals the upper bound of this
            // first request.
            threadPager.oldestDate = now
            threadPager.fetchBefore(
                now,
                threadPager.pageSize,
                GetFirstHandlerProxy(fetchHandler, threadPager)
            )
        }
    }

    /**
     * Continues from the pager's current position with the plain handler, not
     * GetFirstHandlerProxy.
     */
    fun fetchMoreLatestVideo() {
        viewModelScope.launch {
            mutableUiState.updateAndGet {
                it.copy(isLoading = true)
            }
        }

        val fetchHandler = object : NetworkResultHandler<Void, Threads, RetrofitException> {
            override fun onError(e: RetrofitException?): Void? {
                viewModelScope.launch {
                    mutableUiState.updateAndGet {
                        it.copy(isLoading = false)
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
                            isLoading = false
                        )
                    }
                }
                return null
            }

            override fun onSuccess(): Void? {
                viewModelScope.launch {
                    mutableUiState.updateAndGet {
                        it.copy(isLoading = false)
                    }
                }
                return null
            }
        }

        threadPager.getNext(fetchHandler)
    }

    /**
     * A null roomId removes every thread whose roomId is null.
     */
    fun onRoomDeleted(roomId: String?) {
        viewModelScope.launch {
            mutableUiState.updateAndGet {
                val remainingThreads = it.threadsList.toMutableList()

                remainingThreads.removeIf { thread ->
                    thread.roomId == roomId
                }

                it.copy(threadsList = remainingThreads)
            }
        }
    }

    fun onThreadDeleted(thread: Thread) {
        viewModelScope.launch {
            mutableUiState.updateAndGet {
                val threadsList = it.threadsList.toMutableList()

                threadsList.removeIf { it.id == thread.id }

                it.copy(threadsList = threadsList.toList())
            }
        }
    }

    fun onThreadUpdated(thread: Thread) {
        viewModelScope.launch {
            mutableUiState.updateAndGet {
                val threadsList = it.threadsList.toMutableList()

                // A thread whose id is not in the list is not inserted, and the list stays as it
                // was.
                val threadIndex = threadsList.indexOfFirst { it.id == thread.id }

                if (threadIndex != -1) {
                    threadsList[threadIndex] = thread
                }

                it.copy(threadsList = threadsList.toList())
            }
        }
    }

    fun start() {
        viewModelScope.launch {
            // collect suspends for as long as the flow emits. Each call to start adds another
            // collector.
            meetingModeService.getMeetingModeState().collect { isMeetingModeOn ->
                mutableUiState.updateAndGet {
                    it.copy(isMeetingModeOn = isMeetingModeOn)
                }
            }
        }
    }

    fun updateLastSelectedThread(threadId: String) {
        viewModelScope.launch {
            // Every emission is handled in turn. Error and Loading leave the list untouched.
            threadPreviewService.getThread(threadId).collect { result ->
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

    fun updateOrientation(orientation: Int) {
        viewModelScope.launch {
            mutableUiState.updateAndGet {
                it.copy(orientation = orientation)
            }
        }
    }
}
