/*
 * Routes one callback, chosen by an integer action, either to a device orientation change or to an
 * edit of the current thread's annotation list on the fragment's view model.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import com.galvano.spoch.main.ui.screens.videoPlayer.util.FullScreenVideoHelper
import com.galvano.spoch.main.utils.DeviceOrientationListener
import com.galvano.spoch.models.videos.annotations.Annotation

/**
 * Callback selected by [action]: 0 applies a device orientation, 1 adds an annotation
 * to the thread, any other value removes the annotation with the given id.
 */
class VideoEditCallback(
    private val fragment: VideoEditFragmentNew,
    private val action: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (action) {
            0 -> {
                // The input must match the type the action expects, or the cast throws
                // ClassCastException.
                val deviceOrientation = input as DeviceOrientationListener.DeviceOrientation
                FullScreenVideoHelper.applyOrientation(
                    fragment.requireActivity(),
                    fragment.requireContext(),
                    deviceOrientation.orientation
                )
                Unit
            }
            1 -> {
                val annotation = input as Annotation
                // The result is the value returned by add, or null when items is null, because the
                // safe call then skips the add.
                fragment.viewModel.thread!!.threadContentVideo.annotations.items?.add(annotation)
            }
            else -> {
                val id = input as String
                // Only the first annotation with a matching id is removed. The loop breaks
                // straight after remove, so it never keeps iterating a list it has just changed.
                // Entries that are null or have a null id are skipped.
                for (annotation in fragment.viewModel.thread!!.threadContentVideo.annotations.items) {
                    if (annotation == null || annotation.id == null) continue
                    if (annotation.id == id) {
                        fragment.viewModel.thread!!.threadContentVideo.annotations.items.remove(annotation)
                        break
                    }
                }
                Unit
            }
        }
    }
}
