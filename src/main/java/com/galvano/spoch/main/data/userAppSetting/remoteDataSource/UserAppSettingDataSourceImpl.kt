package com.galvano.spoch.main.data.userAppSetting.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.requests.PatchRoomSortOrderRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Each call wraps a Retrofit call in a Flow of GalvanoResult.
 */
class UserAppSettingDataSourceImpl @Inject constructor(private val userAppSettingsRetrofitService: UserAppSettingsRetrofitService, private val externalScope: CoroutineScope): UserAppSettingDataSource {

    override fun updateRoomSortOrder(patchRoomSortOrderRequest: PatchRoomSortOrderRequest): Flow<GalvanoResult<UserAppSettings>> {
        // The injected scope's coroutine context is passed on, not the collector's. The lambda
        // returns the raw Response, which transformToGalvanoResult turns into a GalvanoResult.
        return transformToGalvanoResult(externalScope.coroutineContext) {
            userAppSettingsRetrofitService.patchAppSettings(patchRoomSortOrderRequest)
        }
    }

    override fun getUserAppSetting(): Flow<GalvanoResult<UserAppSettings>> {
        return transformToGalvanoResult(externalScope.coroutineContext)  {
            userAppSettingsRetrofitService.getAppSettings()
        }
    }

}
