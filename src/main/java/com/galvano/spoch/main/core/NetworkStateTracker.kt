/*
 * Publishes whether the device is connected as a StateFlow, shared through one process-wide
 * instance. checkState reads connectivity on the calling thread and then emits the result from a
 * background coroutine. Collectors start from false and, as with any StateFlow, are not notified
 * again when the same value repeats.
 */
package com.galvano.spoch.main.core

import android.content.Context
import com.galvano.spoch.utils.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NetworkStateTracker {
    private val scope = CoroutineScope(Dispatchers.Default + Job())
    private val mutableState = MutableStateFlow(false)

    val state = mutableState.asStateFlow()

    fun checkState(context: Context) {
        val state = NetworkUtils.isNetworkConnected(context)

        scope.launch {
            mutableState.emit(state)
        }
    }

    companion object {
        @Volatile
        private var instance: NetworkStateTracker? = null

        @Synchronized
        fun getInstance(): NetworkStateTracker {
            // @Synchronized ensures that concurrent first calls create only one tracker.
            instance = instance ?:NetworkStateTracker()

            return instance!!
        }
    }
}
