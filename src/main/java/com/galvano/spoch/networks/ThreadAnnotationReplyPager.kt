/*
 * Pages the replies of a thread annotation by updated date. Each fetch builds a replies path from
 * the request, adds sortBy and the date bounds, and hands the API call to
 * CommonNetworkService.execute with the proxy handler.
 */
package com.galvano.spoch.networks

import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.core.networks.services.abstracts.CommonNetworkService
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.models.reply.ThreadAnnotationRepliesRequest
import com.galvano.spoch.networks.services.RoomService
import com.galvano.spoch.utils.MyDateFormat
import java.util.Date

@StabilityInferred(parameters = 0)
class ThreadAnnotationReplyPager(val request: ThreadAnnotationRepliesRequest) : ThreadAnnotationReplyRangePager() {
    /**
     * Sent as sortBy on every request, so results are ordered by the same updated field the range
     * pager reads its bounds from.
     */
    val sortBy : String = "updated"

    override fun fetchBefore(before: Date, max: Int, handler: NetworkResultHandler<*, *, *>?) {
        val resourcePath = RoomService.buildRepliesPath(request)
        val end = MyDateFormat.formatIso(before)
        // With the default max of 10 from getFirst, this asks for up to ten replies older than
        // before.
        val path = "${resourcePath}?sortBy=$sortBy&end=$end&max=$max"
        val response = ServiceGenerator.getApiResource().fetchAnnotationReplyResponse(path)
        CommonNetworkService.execute(response, handler)
    }

    override fun fetchBetween(
        from: Date,
        before: Date?,
        handler: NetworkResultHandler<*, *, *>?,
    ) {
        // no max
        val resourcePath = RoomService.buildRepliesPath(request)
        val end = MyDateFormat.formatIso(before)
        val start = MyDateFormat.formatIso(from)
        val path = "${resourcePath}?sortBy=$sortBy&end=$end&start=$start"
        val response = ServiceGenerator.getApiResource().fetchAnnotationReplyResponse(path)
        CommonNetworkService.execute(response, handler)
    }
}
