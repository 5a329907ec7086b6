/*
 * An empty Hilt module in the singleton component, so it binds nothing.
 */
package com.galvano.spoch.main.data.teamTag.remoteDataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object TeamTagRetrofitModule {

}
