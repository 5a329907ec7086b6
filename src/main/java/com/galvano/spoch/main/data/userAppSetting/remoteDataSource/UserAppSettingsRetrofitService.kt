/*
 * Retrofit definition for the user's app settings endpoint, where one path is read with GET and
 * changed with PATCH.
 */
package com.galvano.spoch.main.data.userAppSetting.remoteDataSource

import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.requests.PatchRoomSortOrderRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface UserAppSettingsRetrofitService {

    /**
     * Returning Response rather than the bare body means non-2xx replies come back as values
     * instead of thrown exceptions.
     */
    @PATCH("v1/users/self/appsettings/")
    suspend fun patchAppSettings(
        @Body patchRoomSortOrderRequest: PatchRoomSortOrderRequest
    ): Response<UserAppSettings>

    @GET("v1/users/self/appsettings/")
    suspend fun getAppSettings(): Response<UserAppSettings>
}
