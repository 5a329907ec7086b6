/*
 * Wraps a thread id and sends it both ways through a Bundle under a private key.
 */
package com.galvano.spoch.models.eventbus

import android.os.Bundle

/** Request to update a specific thread. */
data class ThreadUpdateRequest(val threadId: String) {

    companion object {
        const val KEY = "ThreadUpdate"
        private const val KEY_THREAD_ID = "key.threadId"

        /**
         * Returns null when the bundle is null or has no string thread id, otherwise a request for
         * that id.
         */
        @JvmStatic
        fun parseFromBundle(bundle: Bundle?): ThreadUpdateRequest? {
            if (bundle != null) {
                val threadId = bundle.getString(KEY_THREAD_ID)
                return threadId?.let { ThreadUpdateRequest(it) }
            }

            return null
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply { putString(KEY_THREAD_ID, threadId) }
    }
}
