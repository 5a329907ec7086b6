/*
 * Adds a latest-thread click to the playlist-thread click callback.
 */
package com.galvano.spoch.screens.fragment.home

import com.galvano.spoch.models.threads.Thread

interface HomeLatestClickListener : HomePlaylistClickedEvent {
    fun onLatestThreadClicked(latestThread: Thread)
}
