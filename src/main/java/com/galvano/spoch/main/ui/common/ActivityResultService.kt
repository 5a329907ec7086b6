/*
 * Routes results from a launched activity back to a registered callback, matched by a string key.
 * Registering binds three actions to this service and the key, then wraps them with the callback
 * in a handler; with a lifecycle owner the handler also observes that lifecycle. The launched
 * activity calls sendResult, which reads the key from its intent and emits into the matching entry
 * of the shared emitters map.
 */
package com.galvano.spoch.main.ui.common

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Singleton scope gives every registering and sending caller the same emitters map.
 */
@Singleton
class ActivityResultService
@Inject constructor() {
  // SupervisorJob stops one failed emission from cancelling the scope for later ones; emissions
  // run on the main thread.
  val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)


  val emitters = HashMap<String, ResultEmitter<*>?>()

  fun registerForActivityResult2(job: String, owner: LifecycleOwner?, callback: ActivityResultCallback<*>): ResultHandler {
    // Results only pass while the emitter for this key is launched and not done yet
    @Suppress("UNCHECKED_CAST")
    val getter = ResultEmitterAction(this, job, 0) as () -> Flow<Any?>?
    @Suppress("UNCHECKED_CAST")
    val launched = ResultEmitterAction(this, job, 1) as () -> Unit
    @Suppress("UNCHECKED_CAST")
    val done = ResultEmitterAction(this, job, 2) as () -> Unit
    @Suppress("UNCHECKED_CAST")
    callback as ActivityResultCallback<Any?>
    if (owner != null){
      val handler = LifecycleResultHandler(job, getter, callback, launched, done,)
      if (handler.launched) return handler
      owner.lifecycle.addObserver(handler)
      handler.launched = true
      return handler
    } else {
      return StraightResultHandler(job, getter, callback, launched, done)
    }
  }

  fun sendResult(context: Activity, result: Any?) {
    // Without this extra the result is not delivered; only a warning is logged.
    val key = context.intent.getStringExtra("activity_result_service_result_key")
    if (key != null) {
      @Suppress("UNCHECKED_CAST")
      val emitter = emitters[key] as? ResultEmitter<Any?>
      // Emitting suspends, so it runs in a coroutine; an unknown key or null emitter makes this a
      // no-op.
      scope.launch {
        emitter?.emitter?.emit(result)
      }
    } else {
      Log.w("ActivityResultService", "No key found for result. Did you forget to launch the activity using ```registerForActivityResult(:LifecycleOwner?, :ActivityResultCallback)```")
    }
  }

  companion object

}
