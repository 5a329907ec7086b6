package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.media.base.enums.Visibility
import com.galvano.spoch.R
import com.galvano.spoch.main.utils.isLandscape
import com.galvano.spoch.models.teams.PermissionType

class ReplyListStateControllerUpdater(
    private val fragment: VideoAnnotationReplyFragment,
) {
    fun emit(state: ReplyListState) {
        val a = fragment
        // In portrait, the menu button is always hidden and the information text cleared. In
        // landscape, both are set from the current state.
        if (a.requireContext().isLandscape()) {
            // Any setting starting with "Public" in any case, e.g. "PUBLIC_TEAM", picks the public
            // text.
            val informationText = if (state.currentPrivacySetting.startsWith(
                    "Public", ignoreCase = true
                )
            ) {
                a.resources.getString(R.string.canvas_annotation_information_text_public)
            } else {
                a.resources.getString(R.string.canvas_annotation_information_text)
            }
            a.controller.setInformationText(informationText)
            // The menu button shows only when the annotation grants update permission.
            val showDeletePrompt = a.viewModel.editorParams.annotationReplyCreatorWrapper
                .canvasAnnotation
                .hasPermission(PermissionType.PermissionTypeUpdate)
            if (showDeletePrompt) {
                a.controller.setMenuButtonVisibility(Visibility.VISIBLE)
            } else {
                a.controller.setMenuButtonVisibility(Visibility.GONE)
            }
        } else {
            a.controller.setMenuButtonVisibility(Visibility.GONE)
            a.controller.setInformationText("")

        }
    }
}
