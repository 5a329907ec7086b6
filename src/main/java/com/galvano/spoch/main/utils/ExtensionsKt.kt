/*
 * Adapts flows and configuration for Compose: ObserveAsEvent collects a flow as callbacks only
 * while the lifecycle is at least STARTED, and restarts each time it returns there; isLandscape
 * reads the current orientation.
 */
package com.galvano.spoch.main.utils

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> ObserveAsEvent(
    flow: Flow<T>,
    onEvent: (T) ->Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on both values cancels and restarts collection when the flow or lifecycle instance
    // changes.
    LaunchedEffect(flow, lifecycleOwner.lifecycle){
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
            // Runs onEvent on the main thread, without an extra dispatch when already there.
            withContext(Dispatchers.Main.immediate){
                flow.collect(onEvent)
            }
        }
    }
}
fun Context.isLandscape(): Boolean{
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
