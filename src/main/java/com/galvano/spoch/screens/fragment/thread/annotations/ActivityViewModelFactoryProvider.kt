/*
 * Exposes the activity's default ViewModel factory as a no-argument function, read again on each
 * call.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
