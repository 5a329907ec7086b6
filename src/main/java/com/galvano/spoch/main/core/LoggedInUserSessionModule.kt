/*
 * Empty Hilt module installed in the application-wide singleton component; it adds no bindings.
 */
package com.galvano.spoch.main.core

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object LoggedInUserSessionModule
