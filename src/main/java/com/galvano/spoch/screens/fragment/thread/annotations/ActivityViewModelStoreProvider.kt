/*
 * Wraps the activity's ViewModelStore in a no-argument function, read again on every call.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override operator fun invoke() = activity.viewModelStore
}
