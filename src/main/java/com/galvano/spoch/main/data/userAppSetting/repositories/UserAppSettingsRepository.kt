/*
 * Repository contract over user app settings, exposing the sort order update and the settings
 * fetch to callers as Flows of GalvanoResult.
 */
package com.galvano.spoch.main.data.userAppSetting.repositories

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.requests.PatchRoomSortOrderRequest
import kotlinx.coroutines.flow.Flow

interface UserAppSettingsRepository {

    fun updateRoomSortOrder(patchRoomSortOrderRequest: PatchRoomSortOrderRequest): Flow<GalvanoResult<UserAppSettings>>
    fun getUserAppSettings(): Flow<GalvanoResult<UserAppSettings>>

}
