/*
 * An empty Hilt module with no provider methods, so it contributes no bindings.
 */
package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object ThreadActivityStatsStatsInterModule {


}
