/*
 * Contract for the remote app settings source: one call patches the room sort order and one
 * fetches the settings, both as Flows of GalvanoResult.
 */
package com.galvano.spoch.main.data.userAppSetting.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.requests.PatchRoomSortOrderRequest
import kotlinx.coroutines.flow.Flow

interface UserAppSettingDataSource {

    fun updateRoomSortOrder(patchRoomSortOrderRequest: PatchRoomSortOrderRequest): Flow<GalvanoResult<UserAppSettings>>
    fun getUserAppSetting(): Flow<GalvanoResult<UserAppSettings>>

}
