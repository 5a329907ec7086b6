/*
 * Supplies the save and tag-update callbacks for the add-comment fragment. postComment builds a
 * comment request from the body, the editor's view info and the current thread's annotations, then
 * enqueues it with the view model's handler. updateAnnotationTimes pushes recomputed annotation
 * times to the player and refreshes the tag list. Both read viewModel.thread with !!, so it must
 * be set before either is called.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add


import com.galvano.core.networks.services.abstracts.CommonNetworkService
import com.galvano.spoch.main.ui.screens.videoPlayer.util.mapCanvasFlagsByTime
import com.galvano.spoch.models.requests.PostVideoCommentRequest
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.utils.videos.callback.OnOkSave
import com.galvano.spoch.utils.videos.callback.TagsOnCurrentFrameUpdater


class AddVideoCommentCallbacks(
    owner: AddVideoCommentFragment
) : OnOkSave, TagsOnCurrentFrameUpdater {

    val owner: AddVideoCommentFragment = owner

    override fun postComment(body: String) {
        val model = owner.viewModel
        // Show the loading state while the comment is being posted
        model.loadViewModel()
        val request = PostVideoCommentRequest()
        request.body = body
        request.viewInfo = model.editorParams.viewInfo.viewInfoRequest
        // The list starts empty so a comment with no annotations still sends a list; each
        // annotation's request is appended in item order.
        request.annotations = ArrayList()
        // Both the annotations container and its items are checked before iterating.
        if (model.thread!!.threadContentVideo.annotations != null &&
            model.thread!!.threadContentVideo.annotations.items != null
        ) {
            for (annotation in model.thread!!.threadContentVideo.annotations.items) {
                val annotationRequest = annotation.annotationRequest
                request.annotations.add(annotationRequest)
            }
        }
        val threadId = model.editorParams.threadId
        // The thread id is concatenated into the request path, and each post gets a new
        // PostVideoCommentHandler from the view model to handle the response.
        CommonNetworkService.enqueue(
            ServiceGenerator.getApiResource().postVideoComment("v1/threads/" + threadId + "/comments", request),
            model.PostVideoCommentHandler()
        )
    }

    override fun updateAnnotationTimes(value: Boolean, flag: Boolean) {
        // Annotation items are mapped to per-time flags through timeDigitizer, which must be
        // non-null, and handed to the player.
        owner.player.setAnnotationTimes(
            mapCanvasFlagsByTime(
                owner.viewModel.timeDigitizer!!,
                owner.viewModel.thread!!.threadContentVideo.annotations.items
            )
        )
        owner.updateTagList()
        // flag decides whether the annotation list data is also refreshed, with value passed
        // through to it.
        if (flag) {
            owner.setListAnnotationsData(value)
        }
    }
}
