package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview

import com.galvano.media.base.TimeDigitizer
import com.galvano.spoch.main.ui.screens.videoPlayer.util.populateParams
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.models.comment.Comment
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.threads.Thread

/**
 * init edits videoEditorParams in place, and copy() hands over the same instance, so each copy
 * reruns init against shared params.
 */
internal data class CommentPreviewUiState(
    var videoEditorParams: VideoEditorParams = VideoEditorParams(),
    val isListExpanded: Boolean = false,
    val thread: Thread? = null,
    val comment: Comment? = null,
    val userAppSetting: UserAppSettings? = null,
    val resultStatus: ResultStatus = ResultStatus.Loading,
    val commentId: String? = null
) {
    val pendingLazy by lazy {
        PendingState
    }

    val digitizer: TimeDigitizer? by lazy {
        TimeDigitizer()
    }

    val cachedLazy by lazy {
        CachingState
    }

    val lazyTail by lazy {
        TailStatus
    }

    init {
        thread?.let {
            videoEditorParams.populateParams(it)
            videoEditorParams = videoEditorParams
        }

        // Without a start position, start at the frame of the comment's first annotation
        comment?.let {
            // A start position of zero or below counts as unset. The first annotation must have a
            // lifeTime.start, or the !! throws.
            if (digitizer != null && videoEditorParams.startPosition <= 0L) {
                comment.firstCommentAnnotation?.let { firstAnnotation ->
                    val firstFrame = digitizer!!.toFrame(firstAnnotation.lifeTime.start!!.toDouble())
                    // Going to a frame and back snaps the start onto a frame boundary.
                    videoEditorParams.startPosition = digitizer!!.frameToMillis(firstFrame)
                }
            }
        }
    }
}
