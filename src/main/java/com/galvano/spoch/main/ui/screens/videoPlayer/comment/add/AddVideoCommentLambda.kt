/*
 * Wraps fragment actions as one function object chosen by id. Id 0 adds an annotation to the
 * thread's list, id 1 applies a device orientation through FullScreenVideoHelper, and any other id
 * removes an annotation by its id.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add

import com.galvano.spoch.main.ui.screens.videoPlayer.util.FullScreenVideoHelper
import com.galvano.spoch.main.utils.DeviceOrientationListener
import com.galvano.spoch.models.videos.annotations.Annotation

/**
 * id selects the action, and value must be of the type that branch casts to.
 */
class AddVideoCommentLambda(
    val owner: AddVideoCommentFragment,
    val id: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (id) {
            0 -> {
                val it = value as Annotation
                // This branch returns the result of add, or null when items is null; the other
                // branches return Unit.
                owner.viewModel.thread!!.threadContentVideo.annotations.items?.add(it)
            }
            1 -> {
                val it = value as DeviceOrientationListener.DeviceOrientation
                // Apply the orientation to the full-screen helper
                FullScreenVideoHelper
                    .applyOrientation(
                        owner.requireActivity(),
                        owner.requireContext(),
                        it.orientation
                    )
                Unit
            }
            else -> {
                val it = value as String
                // Only the first item whose non-null id equals the given string is removed; if
                // nothing matches, the list is left unchanged.
                owner.viewModel.thread!!.threadContentVideo.annotations.items.find { item ->
                    item?.id != null && item.id == it
                }?.let { removed ->
                    owner.viewModel.thread!!.threadContentVideo.annotations.items.remove(removed)
                }
                Unit
            }
        }
}
