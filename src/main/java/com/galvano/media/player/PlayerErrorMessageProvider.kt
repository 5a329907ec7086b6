package com.galvano.media.player

import android.util.Pair
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.PlaybackException

/**
 * The message PlayerView shows for a playback error: the error code and its name, e.g.
 * "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED (2001)".
 */
class PlayerErrorMessageProvider : ErrorMessageProvider<PlaybackException> {
    override fun getErrorMessage(throwable: PlaybackException): Pair<Int, String> =
        Pair.create(throwable.errorCode, "${throwable.errorCodeName} (${throwable.errorCode})")
}
