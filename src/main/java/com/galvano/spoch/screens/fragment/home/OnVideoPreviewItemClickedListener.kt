package com.galvano.spoch.screens.fragment.home

import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.models.threads.previewitems.Item

/**
 * Passes the thread, its room (context) id and content type along with the clicked preview item.
 * The callers pass the thread id first (HomeFragment reads them in this order).
 */
interface OnVideoPreviewItemClickedListener {
    fun onVideoPreviewItemClicked(threadId: String?, contextId: String?,
                                  threadType: ThreadContentType?, item: Item?)
}
