/*
 * Starts an activity and forwards only the first value of its result flow, with no lifecycle
 * tracking. The collector is launched on a main-thread scope before the intent is tagged with the
 * key and started.
 */
package com.galvano.spoch.main.ui.common

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class StraightResultHandler<T> (
    private val key: String,
    private val getResultSource: () -> Flow<T>?,
    private val callback: ActivityResultCallback<T>,
    private val onLaunched: () -> Unit,
    private val onDone: () -> Unit
): ResultHandler {
    private var launched = false
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var listenerJob: Job? = null
    override fun launch(context: Context, intent: Intent) {
        // Ignore further launches until the pending result has arrived
        if (launched) return
        onLaunched()
        launched = true
        listenerJob = scope.launch{
            getResultSource()?.collect{
                callback.onActivityResult(it)
                // Clearing the flag lets launch run again; cancelling the job afterwards ends
                // collection, so each launch delivers at most one result to callback.
                launched = false
                onDone()
                listenerJob?.cancel()
            }
        }
        intent.putExtra("activity_result_service_result_key", key)
        context.startActivity(intent)
    }
}
