package com.galvano.spoch.main.ui.screens.home.latestThreads

import com.galvano.spoch.models.threads.Thread
import java.io.Serializable

/**
 * value must be a String for type 0 and a Thread otherwise; the wrong kind fails the cast.
 */
class ThreadFilter(
    private val type: Int,
    private val value: Serializable
) : (Thread) -> Boolean {

    override fun invoke(thread: Thread): Boolean {
        return when (type) {
            // 0 matches the thread's context id, anything else matches the thread id
            0 -> thread.context.id == value as String
            else -> thread.id == (value as Thread).id
        }
    }

}
