/*
 * Registers a Hilt module for the comment data source in the singleton component, declaring no
 * providers.
 */
package com.galvano.spoch.main.data.comment.dataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object CommentDataSourceModule {






}
