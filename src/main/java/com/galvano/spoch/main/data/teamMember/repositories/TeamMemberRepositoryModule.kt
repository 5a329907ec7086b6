/*
 * An empty Hilt module in the singleton component, with no bindings declared.
 */
package com.galvano.spoch.main.data.teamMember.repositories

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object TeamMemberRepositoryModule
