/*
 * Hilt module installed in the singleton component whose body declares no bindings.
 */
package com.galvano.spoch.main.data.userTeam.repositories

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object UserTeamRepositoryModule
