/*
 * Holds the latest app instance id in a state flow that starts as null. The class is used as a
 * process-wide, lazily created singleton.
 */
package com.galvano.spoch.main.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class FirebaseAppInstanceIdManager  {
    val instanceIdFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    // Instance IDs without the initial null
    private val nonNullInstanceIdFlow: Flow<String> = instanceIdFlow.filterNotNull()

    /**
     * Returns the empty string until a non-null id has been set.
     */
    val instanceId: String
        get() = instanceIdFlow.value.orEmpty()

    companion object {
        @Volatile
        private var instance: FirebaseAppInstanceIdManager? = null

        fun getInstance(): FirebaseAppInstanceIdManager = instance
            ?: synchronized(this) {
                instance ?: FirebaseAppInstanceIdManager().also { instance = it }
            }
    }
}
