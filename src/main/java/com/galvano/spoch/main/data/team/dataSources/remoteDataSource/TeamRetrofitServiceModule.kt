/*
 * Empty Hilt module installed in the singleton component, providing no bindings.
 */
package com.galvano.spoch.main.data.team.dataSources.remoteDataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object TeamRetrofitServiceModule
