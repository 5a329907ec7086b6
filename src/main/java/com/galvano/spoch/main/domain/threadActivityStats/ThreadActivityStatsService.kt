/*
 * Declares one suspending lookup of a thread's per-user activity stats, returning a nullable
 * result whose payload depends on StatsType.
 */
package com.galvano.spoch.main.domain.threadActivityStats

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.ui.screens.threadActivityStats.StatsType

interface ThreadActivityStatsService {

    // region List Stats

    suspend fun fetchThreadUsersActivity(
        threadID: String,
        userId: String,
        type: StatsType
    ): GalvanoResult<Any>?

    // endregion
}
