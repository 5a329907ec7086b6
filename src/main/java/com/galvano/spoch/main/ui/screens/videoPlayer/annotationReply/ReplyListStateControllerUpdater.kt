/*
 * Sets the video controller's information text and menu button from reply list state, depending on
 * screen orientation and the annotation's permissions.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.media.base.enums.Visibility
import com.galvano.spoch.R
import com.galvano.spoch.main.utils.isLandscape
import com.galvano.spoch.models.teams.PermissionType

class ReplyListStateControllerUpdater(
    private val fragment: VideoAnnotationReplyFragment,
) {
    fun emit(state: ReplyListState) {
        if (fragment.requireContext().isLandscape()) {
            // The privacy check is a case-insensitive prefix match, so "public team" selects the
            // public text and any other value gets the default text.
            val informationText = if (state.currentPrivacySetting.startsWith(
                    "Public", ignoreCase = true
                )
            ) {
                fragment.resources.getString(R.string.canvas_annotation_information_text_public)
            } else {
                fragment.resources.getString(R.string.canvas_annotation_information_text)
            }
            fragment.controller.setInformationText(informationText)
            // The menu button is shown only when the annotation being replied to grants update
            // permission.
            val showDeletePrompt = fragment.viewModel.editorParams.annotationReplyCreatorWrapper
                .canvasAnnotation
                .hasPermission(PermissionType.PermissionTypeUpdate)
            if (showDeletePrompt) {
                fragment.controller.setMenuButtonVisibility(Visibility.VISIBLE)
            } else {
                fragment.controller.setMenuButtonVisibility(Visibility.GONE)
            }
        } else {
            // In portrait the menu is hidden and the text cleared, whatever the state holds.
            fragment.controller.setMenuButtonVisibility(Visibility.GONE)
            fragment.controller.setInformationText("")

        }
    }
}
