/*
 * Retrofit DELETE for a notification installation by id. The leading slash makes the path resolve
 * from the host root, not from the base URL's path.
 */
package com.galvano.spoch.main.data.notification.remoteDataSource

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

interface NotificationRetrofitService {
    @DELETE("/v1/notifications/installation/{installationId}")
    suspend fun unregisterInstallation(@Path("installationId")installationId: String): Response<Void>
}
