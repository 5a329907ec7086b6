/*
 * Holds the comment preview screen's state and adjusts the editor parameters while it is built.
 * The init block first copies thread settings into videoEditorParams. Then, when no start position
 * is set, it moves the start to the frame of the comment's first annotation. Four more values are
 * built on first use by CommentPreviewSupplier, chosen by an index from 0 to 3.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview

import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.spoch.main.ui.screens.videoPlayer.util.populateParams
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.models.comment.Comment
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase

/**
 * init runs on every construction, including copy(), and changes the videoEditorParams object it
 * is passed, so copies share those changes.
 */
data class CommentPreviewUiState(
    var videoEditorParams: VideoEditorParams = VideoEditorParams(),
    val isListExpanded: Boolean = false,
    val thread: Thread? = null,
    val comment: Comment? = null,
    val userAppSettings: UserAppSettings? = null,
    val resultStatus: ResultStatus = ResultStatus.Loading,
    val commentId: String? = null
) {
    val pendingLazy: Lazy<List<VideoSource>> = lazy {
        CommentPreviewSupplier(this, 0).invoke() as List<VideoSource>
    }

    val digitizer: TimeDigitizer? by lazy {
        CommentPreviewSupplier(this, 1).invoke() as TimeDigitizer?
    }

    val cachedLazy: Lazy<Map<Long, Boolean>> = lazy {
        CommentPreviewSupplier(this, 2).invoke() as Map<Long, Boolean>
    }

    val lazyTail: Lazy<AnnotationsDatabase?> = lazy {
        CommentPreviewSupplier(this, 3).invoke() as AnnotationsDatabase?
    }

    init {
        thread?.let {
            populateParams(videoEditorParams, it)
            videoEditorParams = videoEditorParams
        }

        // Without a start position, start at the frame of the comment's first annotation
        comment?.let {
            // Reading digitizer here runs supplier index 1 whenever a comment is present.
            if (digitizer != null && videoEditorParams.startPosition <= 0L) {
                comment.firstCommentAnnotation?.let { firstAnnotation ->
                    val firstFrame = digitizer!!.toFrame(firstAnnotation.lifeTime.start!!.toDouble())
                    // Converting to a frame and back puts the start on a frame boundary.
                    videoEditorParams.startPosition = digitizer!!.frameToMillis(firstFrame)
                }
            }
        }
    }
}
