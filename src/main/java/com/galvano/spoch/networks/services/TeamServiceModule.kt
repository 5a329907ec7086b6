/*
 * Declares an empty Hilt module installed in the application-wide singleton component.
 */
package com.galvano.spoch.networks.services

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object TeamServiceModule
