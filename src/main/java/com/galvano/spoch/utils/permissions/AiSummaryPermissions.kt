/*
 * Exposes refresh and view flags for an AI summary, each read once from its permission strings at
 * construction.
 */
package com.galvano.spoch.utils.permissions

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary

class AiSummaryPermissions(
    aiSummary: AiSummary
) : ResourcePermissions(aiSummary.permissions) {

    val canRefresh = hasPermission( "refresh")
    val canView = hasPermission( "view")

}
