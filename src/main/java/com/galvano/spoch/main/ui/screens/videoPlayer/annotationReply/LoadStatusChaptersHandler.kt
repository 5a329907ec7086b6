/*
 * Handles one load status value. On Success it reads the view model's chapters at that moment, not
 * from the status itself, and hands them to the fragment's controller.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.main.utils.ResultStatus

class LoadStatusChaptersHandler(
    private val fragment: VideoAnnotationReplyFragment,
) {
    fun emit(status: ResultStatus<*>) {
        // Any ResultStatus subtype other than these three throws NoWhenBranchMatchedException.
        when (status) {
            is ResultStatus.Error -> {

            }

            is ResultStatus.Loading -> {

            }

            is ResultStatus.Success -> {
                // Chapters are pushed only on Success. Error and Loading leave the controller
                // untouched.
                fragment.controller.setChapters(fragment.viewModel.chapters)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
