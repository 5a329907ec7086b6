/*
 * Nests a Bundle under the "bundle" key; fromBundle unwraps it and falls back to an empty Bundle
 * when that key is absent.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.util

import android.os.Bundle

data class VideoPlayerArguments(val bundle: Bundle) {

    fun toBundle() = Bundle().also {
        it.putBundle("bundle", bundle)
    }

    companion object {
        fun fromBundle(bundle: Bundle) =
            VideoPlayerArguments(
                bundle = bundle.getBundle("bundle")
                    ?: Bundle(0)
            )
    }
}
