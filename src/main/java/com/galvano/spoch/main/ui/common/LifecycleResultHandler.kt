/*
 * Ties an activity launch to a result flow while following the owner's resume and pause events.
 * launch calls onLaunched, tags the intent with the key and starts the activity. The collector,
 * which forwards each flow value to callback and then onDone, runs only between onResume and
 * onPause and is held in listenerJob on a main-thread scope.
 */
package com.galvano.spoch.main.ui.common

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LifecycleResultHandler<T>(
    private val key: String,
    private val getResultSource: () -> Flow<T>?,
    private val callback: ActivityResultCallback<T>,
    private val onLaunched: () -> Unit,
    private val onDone: () -> Unit
): ResultHandler, DefaultLifecycleObserver {
    var launched = false
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var listenerJob: Job? = null
    private var resumed = false
    override fun launch(context: Context, intent: Intent) {
        onLaunched()
        // Restart the listener only while the owner is active; otherwise onResume starts it
        if (resumed){
            listenerJob?.cancel()
            listenerJob = scope.launch{
                getResultSource()?.collect{
                    callback.onActivityResult(it)
                    onDone()
                }
            }
        }
        intent.putExtra("activity_result_service_result_key", key)
        context.startActivity(intent)
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed=true
        listenerJob?.cancel()
        listenerJob = scope.launch{
            // A null source lets the coroutine finish at once; otherwise collection keeps going,
            // so every emitted value reaches callback and onDone, not just the first.
            getResultSource()?.collect{
                callback.onActivityResult(it)
                onDone()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed=false
        // Values emitted while paused are not seen by this collector; the next onResume starts a
        // fresh collection.
        listenerJob?.cancel()
        listenerJob = null
    }
}
