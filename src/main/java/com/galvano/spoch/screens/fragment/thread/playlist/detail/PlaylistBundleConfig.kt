package com.galvano.spoch.screens.fragment.thread.playlist.detail

import android.os.Bundle
import com.galvano.spoch.models.threads.Thread

/**
 * The arguments of PlaylistFragment: the playlist thread it opens. newInstance writes it to the
 * fragment bundle under "EXTRA_THREAD_ITEM".
 */
data class PlaylistBundleConfig(@JvmField val thread: Thread?)

/**
 * Reads PlaylistFragment's arguments back from its bundle; a missing bundle or thread gives a null
 * thread.
 */
class PlaylistBundleParser {
    companion object {
        fun fromBundle(bundle: Bundle?): PlaylistBundleConfig =
            PlaylistBundleConfig(bundle?.getSerializable("EXTRA_THREAD_ITEM") as Thread?)
    }
}
