package com.galvano.spoch.main.data.notification.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class NotificationRemoteDataSourceImpl(val retrofitService: NotificationRetrofitService, val externalScope: CoroutineScope): NotificationRemoteDataSource {

    /**
     * This method is not on the interface, so callers need the Impl type. The DELETE runs through
     * transformToGalvanoResult with externalScope's context passed in.
     */
    fun unregisterNotification(installationId: String): Flow<GalvanoResult<Void>> = transformToGalvanoResult(externalScope.coroutineContext) { retrofitService.unregisterInstallation(installationId) }
}
