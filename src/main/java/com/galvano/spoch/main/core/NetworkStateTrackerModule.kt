/*
 * Empty Hilt module in the singleton component; it declares no bindings.
 */
package com.galvano.spoch.main.core

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NetworkStateTrackerModule
