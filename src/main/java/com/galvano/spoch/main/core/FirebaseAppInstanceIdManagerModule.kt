/*
 * Declares a Hilt module installed in the application-wide singleton component.
 */
package com.galvano.spoch.main.core

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object FirebaseAppInstanceIdManagerModule
