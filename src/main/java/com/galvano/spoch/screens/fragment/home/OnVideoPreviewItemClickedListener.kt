package com.galvano.spoch.screens.fragment.home

import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.models.threads.previewitems.Item

/**
 * Passes the room, thread and content type along with the clicked preview item.
 */
interface OnVideoPreviewItemClickedListener {
    fun onVideoPreviewItemClicked(roomId:String, threadId: String,
                                  threadType: ThreadContentType, item: Item)
}
