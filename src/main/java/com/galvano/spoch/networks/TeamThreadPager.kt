/*
 * Pages a team's video, share and playlist threads by updated date, turning the pager's date
 * requests into thread paths for TeamService.fetchThreads.
 */
package com.galvano.spoch.networks

import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.networks.services.TeamService
import com.galvano.spoch.utils.MyDateFormat
import java.util.Date

@StabilityInferred(parameters = 0)
class TeamThreadPager(
    private val teamId: String,
) : ThreadRangePager() {
    override fun fetchBefore(
        before: Date,
        max: Int,
        handler: NetworkResultHandler<*, *, *>?,
    ) {
        val service = TeamService.getInstance()

        // before becomes the end bound, and together with max this asks for at most max threads
        // older than that date, for example end=<ISO date>&max=10 for a default page.
        val end = MyDateFormat.formatIso(before)
        val threadTypes = "v1/teams/${teamId}/threads?threadTypes=video&threadTypes=share&threadTypes=playlist"
        val path = "${threadTypes}&end=$end&max=$max&sortBy=updated"
        TeamService.fetchThreads(path, handler)
    }

    override fun fetchBetween(
        from: Date,
        before: Date?,
        handler: NetworkResultHandler<*, *, *>?,
    ) {
        val service = TeamService.getInstance()

        val start = MyDateFormat.formatIso(from)
        val end = MyDateFormat.formatIso(before)
        val threadTypes = "v1/teams/${teamId}/threads?threadTypes=video&threadTypes=share&threadTypes=playlist"
        // No max is sent, so every thread from newestDate up to now is requested; this is how
        // getFirst and getNext catch up on newer threads.
        val path = "${threadTypes}&start=$start&end=$end&sortBy=updated"
        TeamService.fetchThreads(path, handler)
    }
}
