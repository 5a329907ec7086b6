/*
 * Implements thread sharing by handing each request to the injected ThreadShareDataSource, which
 * does the network work.
 */
package com.galvano.spoch.main.data.threadShare.repositories

import com.galvano.spoch.main.data.threadShare.remoteDataSource.PostThreadShareDataRequest
import com.galvano.spoch.main.data.threadShare.remoteDataSource.ThreadShareDataSource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ThreadShareRepositoryImpl @Inject constructor (private val dataSource: ThreadShareDataSource): ThreadShareRepository {

    override fun shareThread(postThreadShareDataRequest: PostThreadShareDataRequest): Flow<GalvanoResult<Any?>> {
        // The data source's Flow is returned as is, so its emissions, errors and timing are
        // exactly what postThreadShareData produces.
        return dataSource.postThreadShareData(postThreadShareDataRequest)
    }

}
