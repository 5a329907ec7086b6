/*
 * Supplies ViewModel creation extras, returning the given function's result when one is provided
 * and falling back to the activity's defaults otherwise.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val function: (() -> CreationExtras)?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override operator fun invoke() = function?.invoke() ?: activity.defaultViewModelCreationExtras
}
