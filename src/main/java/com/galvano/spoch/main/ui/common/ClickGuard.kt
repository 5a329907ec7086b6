package com.galvano.spoch.main.ui.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClickGuard
@Inject constructor() : DefaultLifecycleObserver {
  val jobHolders = mutableMapOf<String, JobHolder?>()
  // Stopping or destroying the owner cancels pending jobs and forgets every key.
  override fun onStop(owner: LifecycleOwner) {
    cancelAll()
  }

  override fun onDestroy(owner: LifecycleOwner) {
    cancelAll()
  }

  fun cancelAll() {
    // a cancelled job's completion handler removes its key at once: iterate over a copy
    jobHolders.values.toList().forEach { it?.job?.cancel() }
    jobHolders.clear()
  }

  // Runs the action only if it has not run yet for this key, then holds the key for 800 ms
  fun handleClick(key: String, scope: LifecycleCoroutineScope, function: suspend () -> Unit) {
    val previous = jobHolders.get(key)?.job
    jobHolders.get(key)?.job = null
    previous?.cancel()
    if(jobHolders.get(key) == null) {
      jobHolders.put(key = key, JobHolder(
        job= null,
        done=false
      ))
    }
    val holder: JobHolder? = jobHolders.get(key)
    holder?.job = scope.launch {
      if (holder != null && !holder.done) {
        function()
        holder!!.done = true
      }
      // Keeps the job alive 800 ms after the action so the key stays held.
      delay(800)
    }
    // Completion or cancellation of the key's current job drops the key, so the next click after that runs again.
    val job = holder?.job
    job?.invokeOnCompletion { if (jobHolders.get(key)?.job === job) jobHolders.remove(key = key) }

  }

  class JobHolder(
    var job: Job?,
    var done: Boolean = false
  )
}
