/*
 * Tests a Thread against a key: a String is compared with the thread's context id, a Thread with
 * the thread's id, and any other key never matches.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist

import com.galvano.spoch.models.threads.Thread
import java.io.Serializable

internal class ThreadMatcher(
    private val key: Serializable,
) : (Thread) -> Boolean {

    override fun invoke(thread: Thread): Boolean {
        return when(key) {
            is String -> thread.context.id == key
            is Thread -> thread.id == key.id
            else -> false
        }
    }
}
