/*
 * Declares a Hilt module installed in the singleton component, with no provider methods of its
 * own.
 */
package com.galvano.spoch.main.data.utils.retrofit

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule
