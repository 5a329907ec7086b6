/*
 * Keeps the list of a team's playlist threads and loads it page by page from TeamService,
 * following each response's "previous" link back to older pages. getLatestPlayList fetches the
 * first page using teamId and merges it in front of the current list. onNeedLoadMorePlaylist then
 * follows the stored previousPageUrl and appends the results. Both methods share previousPageUrl,
 * so load-more does nothing until a first page has reported a link. Every state change goes
 * through mutableUiState.update inside a viewModelScope coroutine.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.main.ui.screens.home.LatestThreadUiState
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.threads.Threads
import com.galvano.spoch.networks.services.TeamService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LatestPlaylistViewModel
@Inject constructor(
  application: Application,
) : AndroidViewModel(application) {
  private val mutableUiState = MutableStateFlow(LatestThreadUiState())
  val uiState: StateFlow<LatestThreadUiState> = mutableUiState.asStateFlow()

  // Set from the fragment's arguments before getLatestPlayList runs.
  var teamId: String? = null
  // Link to the next older page. Null means there are none left, and hasMorePages is true only
  // while this is non-null and non-empty.
  private var previousPageUrl: String? = null

  fun getLatestPlayList() {
    // The flag is set in a launched coroutine, so it may apply after the fetch has started; each
    // callback below clears it again.
    viewModelScope.launch {
      mutableUiState.update { state ->
        state.copy(isFetchingMoreItems = true)
      }
    }
    TeamService.fetchThreads(
      "v1/teams/$teamId/threads?sortBy=updated&threadTypes=playlist",
      object : NetworkResultHandler<Unit, Threads, RetrofitException> {
        override fun onNext(data: Threads?) {
          if (data == null) return
          // Reset first so that a response with no "previous" link ends paging. If several links
          // carry that rel, the last one wins.
          previousPageUrl = null
          data.links?.forEach { link ->
            if ("previous" == link.rel) {
              previousPageUrl = link.href
            }
          }
          val newItems = data.items ?: emptyList()
          viewModelScope.launch {
            mutableUiState.update { state ->
              // Fresh items go first; older entries with the same id are replaced by them
              val newItemsById = newItems.associateBy { it.id }
              state.copy(
                threadsList = newItems + state.threadsList.filterNot { newItemsById.containsKey(it.id) },
                hasMorePages = !previousPageUrl.isNullOrEmpty(),
                isFetchingMoreItems = false,
              )
            }
          }
        }

        // The error itself is ignored. Only the flag is cleared; the list and previousPageUrl stay
        // unchanged.
        override fun onError(p: RetrofitException?) {
          viewModelScope.launch {
            mutableUiState.update { state ->
              state.copy(isFetchingMoreItems = false)
            }
          }
        }

        // Clears the loading flag; onNext skips this step when it gets null data.
        override fun onSuccess() {
          viewModelScope.launch {
            mutableUiState.update { state ->
              state.copy(isFetchingMoreItems = false)
            }
          }
        }
      },
    )
  }

  fun onNeedLoadMorePlaylist() {
    // Returns with no state change when no older page is known, either before the first page
    // arrives or after the last one.
    val url = previousPageUrl ?: return
    viewModelScope.launch {
      mutableUiState.update { state ->
        state.copy(isFetchingMoreItems = true)
      }
    }
    TeamService.fetchThreads(
      url,
      object : NetworkResultHandler<Unit, Threads, RetrofitException> {

        override fun onSuccess() {
          viewModelScope.launch {
            mutableUiState.update { state ->
              state.copy(
                isFetchingMoreItems = false,
              )
            }
          }
        }

        override fun onNext(data: Threads?) {
          if (data == null) return
          // Same link handling as the first page. A missing links list or one without "previous"
          // clears previousPageUrl, which ends paging.
          data.links?.let { links ->
            var found = false
            for (link in links) {
              if ("previous" == link.rel) {
                previousPageUrl = link.href
                found = true
              }
            }
            if (!found) {
              previousPageUrl = null
            }
          } ?: let {
            previousPageUrl = null
          }
          viewModelScope.launch {
            mutableUiState.update { state ->
              val threadsMore = data.items?.let {
                val tempThreads = state.threadsList.toMutableList()
                // Older items are appended as they come, with no id check, unlike the merge in
                // getLatestPlayList.
                tempThreads.addAll(it)
                tempThreads
              } ?: state.threadsList
              state.copy(
                threadsList = threadsMore,
                hasMorePages = !previousPageUrl.isNullOrEmpty(),
                isFetchingMoreItems = false,
              )
            }
          }
        }

        // On failure previousPageUrl is kept, so a later call retries the same page.
        override fun onError(p: RetrofitException?) {
          viewModelScope.launch {
            mutableUiState.update { state ->
              state.copy(
                isFetchingMoreItems = false,
              )
            }
          }
        }
      },
    )
  }

  fun onRoomDeleted(roomId: String) {
    viewModelScope.launch {
      mutableUiState.update { state ->
        val tempList = state.threadsList.toMutableList()
        // Removes every entry with that id. An unknown id leaves the list unchanged.
        tempList.removeIf { it.id == roomId }
        state.copy(
          threadsList = tempList,
        )
      }
    }
  }

  fun onThreadDeleted(thread: Thread) {
    viewModelScope.launch {
      mutableUiState.update { state ->
        val tempThreads = state.threadsList.toMutableList()
        // Matches by the thread's id, the same way onRoomDeleted does.
        tempThreads.removeIf { it.id == thread.id }
        state.copy(
          threadsList = tempThreads.toList(),
        )
      }
    }
  }

  fun updateOrientation(orientation: Int) {
    viewModelScope.launch {
      mutableUiState.update { state ->
        state.copy(
          orientation = orientation,
        )
      }
    }
  }

  fun updatePlaylistThread(thread: Thread) {
    viewModelScope.launch {
      mutableUiState.update { state ->
        val tempThreads = state.threadsList.toMutableList()
        val index = tempThreads.indexOfFirst { it.id == thread.id }
        // Only the first match is replaced. An id that is not in the list is ignored rather than
        // added.
        if (index != -1) {
          tempThreads[index] = thread
        }
        state.copy(
          threadsList = tempThreads.toList(),
        )
      }
    }
  }
}
