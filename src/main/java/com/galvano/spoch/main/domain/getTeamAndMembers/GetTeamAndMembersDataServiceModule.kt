/*
 * Empty Hilt module in the singleton component, declaring no bindings or providers.
 */
package com.galvano.spoch.main.domain.getTeamAndMembers

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object GetTeamAndMembersDataServiceModule
