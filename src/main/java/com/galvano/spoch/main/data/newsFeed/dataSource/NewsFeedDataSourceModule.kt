/*
 * Registers a Hilt module in the singleton component, with no declared bindings.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object NewsFeedDataSourceModule
