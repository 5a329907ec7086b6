package com.galvano.spoch.main.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope for the app's background work (network and storage): it lives as long as the process,
 * runs on the IO dispatcher, and one failing job does not cancel the others.
 */
class CoroutineScopeProviderSource {
    companion object {
        val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        fun provideScope(): CoroutineScope = coroutineScope

        fun provideIOCoroutinesScope(): CoroutineScope = coroutineScope
    }
}
