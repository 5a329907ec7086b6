package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models

import androidx.lifecycle.MutableLiveData
import app.summary.VideoPlayerDataProvider
import com.galvano.media.base.TimeDigitizer
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoPlayerArguments
import com.galvano.spoch.main.ui.screens.videoPlayer.util.hasUpdateLink
import com.galvano.spoch.main.ui.screens.videoPlayer.util.paramsFromBundle
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.threads.Thread
import kotlin.math.roundToLong

data class VideoPlayerUiState(
    val thread: Thread? = null,
    val userAppSettings: UserAppSettings? = null,
    val videoPlayerArguments: VideoPlayerArguments? = null
) {
    var editorParams: VideoEditorParams = VideoEditorParams()

    /**
     * Runs after editorParams gets its default: bundle params replace it, then thread fields
     * overwrite theirs.
     */
    init {
        videoPlayerArguments?.let {
            editorParams = paramsFromBundle(it.bundle)
        }
        thread?.let {
            with(editorParams) {
                hasEditMode = it.hasUpdateLink()
                // Converts seconds to milliseconds, e.g. 12.3456 becomes 12346; a missing duration
                // gives 0.
                duration =
                    it.threadContentVideo?.duration?.toDouble()?.times(1000)?.roundToLong()
                        ?: 0L
                // A non-null thread must carry threadContentVideo, or construction throws
                // NullPointerException here.
                viewInfo = it.threadContentVideo!!.viewInfo
                taggedUsers = it.threadContentVideo.taggedUsers
                annotations = it.threadContentVideo.annotations
                // A separate list, so later changes to the annotations' item list leave this copy
                // as it was.
                originalAnnotations =
                    it.threadContentVideo.annotations?.items?.toMutableList() ?: arrayListOf()
            }
        }
    }


    private val lazyPlayerState = lazy { VideoPlayerDataProvider.getPlayerState() }
    val mutablePlayerState get() = lazyPlayerState.value as MutableLiveData<Long>


    private val lazyAnnotations = lazy {
        VideoPlayerDataProvider.getAnnotations(
            editorParams.annotations,
            editorParams.pendingAnnotation
        )
    }

    val mutableAnnotations get() = lazyAnnotations.value as MutableLiveData<AnnotationSection>

    private val lazyPlayback = lazy { VideoPlayerDataProvider.getPlayback(editorParams) }
    val mutablePlayback get() = lazyPlayback.value as MutableLiveData<PlaybackState>

    private val timeDigitizer = lazy { VideoPlayerDataProvider.getTimeDigitizer(this) }

    fun getTimeDigitizer(): TimeDigitizer {
        return timeDigitizer.value
    }

    /**
     * frameInterval forces this during construction, so getFrameMap gets this before thumbnailMap
     * and timeline are set; an empty map throws.
     */
    private val lazyFrameMap = lazy { VideoPlayerDataProvider.getFrameMap(this) }
    val frameMap get() = lazyFrameMap.value as Map<Long, Long>

    // Evaluated eagerly, which also forces the frame map during construction
    val frameInterval: Long = frameMap.keys.first()


    private val lazyThumbnailIndex = lazy { VideoPlayerDataProvider.getThumbnailIndex() }
    val thumbnailIndex get() = lazyThumbnailIndex.value as MutableLiveData<Int>

    /**
     * With duplicate timestamps, the last URL wins.
     */
    val thumbnailMap: Map<Double?, String?> = thread?.threadContentVideo?.thumbnails?.items?.associate {
        it.timeStamp to
                it.url
    } ?: emptyMap()

    private val lazyTimeline = lazy { VideoPlayerDataProvider.getTimeline(this) }
    val timeline get() = lazyTimeline.value as Timeline?
}
