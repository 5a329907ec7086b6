/*
 * Hilt-injected Android view model for the comment preview screen. All of its screen state lives
 * in a single MutableStateFlow. Its behaviour is supplied by extension functions in this package
 * that read uiState and write mutableUiState through atomic update calls. The injected services,
 * storage, event manager and orientation listener are public so those extensions and the screen
 * can reach them.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.galvano.media.base.storage.ControllerStorage
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.domain.videoComment.VideoCommentService
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager
import com.galvano.spoch.main.utils.DeviceOrientationListener
import com.galvano.spoch.utils.VideoComponentSubjectImplement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class VideoCommentPreviewViewModel @Inject constructor(
    val userTeamRepository: UserTeamRepository,
    val controllerStorage: ControllerStorage,
    val videoEventManager: VideoEventManager,
    application: Application,
    val orientationListener: DeviceOrientationListener,
    val commentService: VideoCommentService
): AndroidViewModel(application) {
    /**
     * Public so the package's extension functions can write to it; observers read the read-only
     * uiState view instead.
     */
    val mutableUiState: MutableStateFlow<CommentPreviewUiState> =
        MutableStateFlow(CommentPreviewUiState())
    val uiState: StateFlow<CommentPreviewUiState> = mutableUiState.asStateFlow()

    /**
     * Starts at -1 before any position is recorded.
     */
    var lastPosition: Long = -1L

    /**
     * One instance is created per view model and lives as long as the view model does.
     */
    val videoComponentSubject: VideoComponentSubjectImplement = VideoComponentSubjectImplement()
}
