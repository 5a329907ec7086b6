/*
 * Callback for a tapped playlist thread on the home screen.
 */
package com.galvano.spoch.screens.fragment.home

import com.galvano.spoch.models.threads.Thread

interface HomePlaylistClickedEvent {
    fun onPlaylistThreadClicked(playlistThread: Thread)
}
