/*
 * Builds the video player screen state from an optional thread, user settings and player
 * arguments. Construction first fills editorParams from the argument bundle, then overwrites its
 * edit mode, duration, view info, tagged users and annotation fields from the thread's video. The
 * other derived values are lazy delegates that pass this whole state to VideoPlayerDataProvider
 * with a mode index, so they see the state only after init has finished.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models

import app.summary.VideoPlayerDataProvider
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoPlayerArguments
import com.galvano.spoch.main.ui.screens.videoPlayer.util.hasUpdateLink
import com.galvano.spoch.main.ui.screens.videoPlayer.util.paramsFromBundle
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.utils.videos.callback.SourceType
import kotlin.math.roundToLong

data class VideoPlayerUiState(
    val thread: Thread? = null,
    val userAppSettings: UserAppSettings? = null,
    val videoPlayerArguments: VideoPlayerArguments? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; copy builds a new instance,
     * which reruns init and rebuilds it.
     */
    var editorParams: VideoEditorParams = VideoEditorParams()

    init {
        videoPlayerArguments?.let {
            editorParams = paramsFromBundle(it.bundle)
        }
        thread?.let {
            with(editorParams) {
                hasEditMode = it.hasUpdateLink
                // Seconds become rounded milliseconds, e.g. 12.3456 gives 12346; a missing
                // duration gives 0.
                duration =
                    it.threadContentVideo?.duration?.toDouble()?.times(1000)?.roundToLong()
                        ?: 0L
                viewInfo = it.threadContentVideo!!.viewInfo
                taggedUsers = it.threadContentVideo.taggedUsers
                annotations = it.threadContentVideo.annotations
                // A new list, so adding or removing entries here leaves annotations.items
                // unchanged.
                originalAnnotations =
                    it.threadContentVideo.annotations?.items?.toMutableList() ?: arrayListOf()
            }
        }
    }


    /**
     * Values derived from the arguments and the thread, each computed once on first read
     * (VideoPlayerDataProvider modes 0 to 6).
     */
    val roomId = lazy { VideoPlayerDataProvider(this, 0).invoke() as String? }

    val threadId = lazy { VideoPlayerDataProvider(this, 1).invoke() as String? }

    val videoSources = lazy { VideoPlayerDataProvider(this, 2).invoke() as List<VideoSource> }

    private val timeDigitizer = lazy { VideoPlayerDataProvider(this, 3).invoke() as TimeDigitizer? }

    /**
     * Null while the thread has no video sources.
     */
    fun timeDigitizer(): TimeDigitizer? {
        return timeDigitizer.value
    }

    val annotationMap = lazy { VideoPlayerDataProvider(this, 4).invoke() as Map<Long, Boolean> }

    val pauseIntervals = lazy { VideoPlayerDataProvider(this, 5).invoke() as List<Long> }

    val sourceType = lazy { VideoPlayerDataProvider(this, 6).invoke() as SourceType? }

    /**
     * Built eagerly at construction; on duplicate timestamps the later thumbnail wins, and no
     * thumbnails gives an empty map.
     */
    val thumbnailMap: Map<Double?, String?> = thread?.threadContentVideo?.thumbnails?.items?.associate {
        it.timeStamp to
                it.url
    } ?: emptyMap()
}
