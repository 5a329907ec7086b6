/*
 * Empty Hilt module in the singleton component; it binds nothing itself.
 */
package com.galvano.spoch.main.data.userAppSetting.repositories

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object AppSettingRepositoryModule {

}
