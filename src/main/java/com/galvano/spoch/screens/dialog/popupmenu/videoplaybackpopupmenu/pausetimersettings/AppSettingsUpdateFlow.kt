/*
 * Wraps a patchAppSettings call to "v1/users/self/appsettings/" in a flow. asFlow starts
 * collectInto inside callbackFlow. That passes the producer scope to a network result handler,
 * runs the call with that handler, and then waits for close. Because callbackFlow is cold, each
 * collection sends its own request.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings

import com.galvano.core.networks.services.abstracts.CommonNetworkService
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.requests.PatchAppSettingsRequest
import com.galvano.spoch.networks.NetworkResultHandlerInterop
import com.galvano.spoch.networks.ServiceGenerator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal class AppSettingsUpdateFlow(
    private val request: PatchAppSettingsRequest
) {
    /**
     * Needs a producer scope. awaitClose suspends until the channel is closed or the collector
     * cancels, so this returns only then.
     */
    suspend fun collectInto(scope: ProducerScope<UserAppSettings>) {
        val handler = NetworkResultHandlerInterop.buildNetworkResultHandler<UserAppSettings>(scope)
        val call = ServiceGenerator.getApiResource().patchAppSettings("v1/users/self/appsettings/", request)
        CommonNetworkService.execute(call, handler)
        // Keep the channel open until the collector cancels it
        scope.awaitClose()
    }

    /**
     * The update as a flow that emits the saved settings.
     */
    fun asFlow(): Flow<UserAppSettings> = callbackFlow { collectInto(this) }
}
