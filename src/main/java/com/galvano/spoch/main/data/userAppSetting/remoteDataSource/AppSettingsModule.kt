/*
 * Singleton-scoped Hilt module with an empty body, so it contributes no bindings.
 */
package com.galvano.spoch.main.data.userAppSetting.remoteDataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AppSettingsModule {

}
