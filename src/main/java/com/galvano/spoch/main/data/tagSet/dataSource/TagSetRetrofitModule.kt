/*
 * Hilt module installed in the singleton component; its body declares no bindings.
 */
package com.galvano.spoch.main.data.tagSet.dataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object TagSetRetrofitModule
