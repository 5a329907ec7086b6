/*
 * Fetches a team's members through the Retrofit service and wraps the response as a Flow of
 * GalvanoResult with transformToGalvanoResult. The header map starts empty, and
 * CommonHttpHeadersHelper adds the common headers only when the request sets disableCache.
 */
package com.galvano.spoch.main.data.teamMember.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.CommonHttpHeadersHelper
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class TeamMemberDataSourceImpl(
    private val retrofitService: TeamMemberRetrofitService,
    private val externalScope: CoroutineScope,
    private val commonHttpHeadersHelper: CommonHttpHeadersHelper
) : TeamMemberDataSource {
    override fun getTeamMembers(request: GetTeamMembersRequest): Flow<GalvanoResult<TeamMemberResourceCollection>> {
        // The Retrofit call runs inside transformToGalvanoResult, which is given externalScope's
        // coroutine context.
        return transformToGalvanoResult(externalScope.coroutineContext) {
            // A new LinkedHashMap is built each time the block runs, so headers added for one
            // request are not carried into the next.
            retrofitService.getTeamMembers(request.teamId,
                linkedMapOf<String, String>()
                    .apply {
                        // When disableCache is false, the map stays empty and the service receives
                        // no extra headers from this call.
                        if (request.disableCache) {
                            commonHttpHeadersHelper.addCommonHeaders(this)
                        }
                    })
        }
    }
}
