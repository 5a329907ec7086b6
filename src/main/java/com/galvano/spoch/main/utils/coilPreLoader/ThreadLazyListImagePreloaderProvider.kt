/*
 * Feeds Coil preloading for a lazy list of threads by collecting the image URLs each row shows and
 * building requests with query-independent cache keys. An index outside the list gives an empty
 * list.
 */
package com.galvano.spoch.main.utils.coilPreLoader

import android.content.Context

import coil.request.ImageRequest

import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.threads.ThreadContentPlaylist
import com.galvano.spoch.models.threads.ThreadContentVideo
import com.galvano.spoch.models.threads.previewitems.AnnotationPreviewType
import com.galvano.spoch.models.threads.previewitems.CommentPreviewType
import com.galvano.spoch.models.threads.previewitems.Item
import com.galvano.spoch.models.threads.previewitems.ItemType
import com.galvano.spoch.utils.StringUtils

class ThreadLazyListImagePreloaderProvider(private val threads: List<Thread>) :
    CoilPreloaderModelProvider {

    override fun getImageUrls(index: Int): List<String> {

        if (index < 0 || index >= threads.size)
            return emptyList()

        val thread = threads.getOrNull(index) ?: return emptyList()

        val imageUrls = mutableListOf<String>()

        // A missing URL is added as an empty string instead of being dropped, so every valid
        // thread gives at least one entry.
        imageUrls.add(thread.context?.picture?.url ?: "")

        // A video adds its first real thumbnail, then each activity's initiator picture, plus a
        // preview image for annotations; one comment and one annotation give 1 + 1 + 2 + 1 = 5
        // URLs. Other content types give only the context picture.
        if (thread.content is ThreadContentVideo) {
            imageUrls.add(thread.threadContentVideo?.realThumbnail?.items?.firstOrNull()?.url ?: "")

            for (activity in thread.activity.items) {
                imageUrls.add(activity.initiator.picture?.url ?: "")

                val item: Item =
                    if (activity.type == ItemType.Comment.toString())
                        // The activity's runtime type must match its type string, or this cast
                        // throws ClassCastException.
                        activity as CommentPreviewType
                    else
                        activity as AnnotationPreviewType

                if (item is AnnotationPreviewType)
                    imageUrls.add(item.previewImage?.url ?: "")
            }
        } else if (thread.content is ThreadContentPlaylist) {
            val threadContentPlaylist = thread.content as? ThreadContentPlaylist
            for (thumbnail in threadContentPlaylist?.thumbnails ?: emptyList())
                imageUrls.add(thumbnail.url ?: "")
        }

        return imageUrls
    }

    override fun buildImageRequest(context: Context, url: String): ImageRequest {
        return ImageRequest.Builder(context)
            .data(url)
            .diskCacheKey(StringUtils.stripQuery(url))
            .memoryCacheKey(StringUtils.stripQuery(url))
            .build()
    }
}
