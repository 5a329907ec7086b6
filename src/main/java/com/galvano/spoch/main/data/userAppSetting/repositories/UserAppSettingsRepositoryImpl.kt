/*
 * Implements the app settings repository by delegating each call to the injected
 * UserAppSettingDataSource and returning its Flow unchanged.
 */
package com.galvano.spoch.main.data.userAppSetting.repositories

import com.galvano.spoch.main.data.userAppSetting.remoteDataSource.UserAppSettingDataSource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.requests.PatchRoomSortOrderRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UserAppSettingsRepositoryImpl @Inject constructor (private val userAppSettingDataSource: UserAppSettingDataSource): UserAppSettingsRepository {
    override fun updateRoomSortOrder(patchRoomSortOrderRequest: PatchRoomSortOrderRequest): Flow<GalvanoResult<UserAppSettings>> {
        // Adds no validation or mapping, so the Flow's emissions are exactly those of the data
        // source.
        return userAppSettingDataSource.updateRoomSortOrder(patchRoomSortOrderRequest)
    }

    override fun getUserAppSettings(): Flow<GalvanoResult<UserAppSettings>> {
        // This plural method maps to the singular getUserAppSetting on the data source side.
        return userAppSettingDataSource.getUserAppSetting()
    }

}
