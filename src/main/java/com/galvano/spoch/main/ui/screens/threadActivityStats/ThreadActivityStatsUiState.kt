/*
 * Immutable snapshot of the stats screen: the loaded user list, title resource, stats type,
 * meeting-mode flag and load status. It starts as Loading with nothing loaded.
 */
package com.galvano.spoch.main.ui.screens.threadActivityStats

import androidx.annotation.StringRes
import com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources.ThreadActivityStatsUserListModel
import com.galvano.spoch.main.utils.ResultStatus

data class ThreadActivityStatsUiState(
    val threadActivityStatsUserListModel: ThreadActivityStatsUserListModel? = null,
    @param:StringRes val titleResourceId: Int = Int.MIN_VALUE,
    val statsType: StatsType = StatsType.VIEWERS,
    val isMeetingModeEnabled: Boolean = false,

    val resultStatus: ResultStatus = ResultStatus.Loading
)
