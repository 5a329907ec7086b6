/*
 * Hilt module that binds EditTeamUseCaseImpl to EditTeamUseCase. The binding is unscoped, so each
 * injection gets a new instance.
 */
package com.galvano.spoch.main.domain.editTeam

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class EditTeamUseCaseModule {
    @Binds
    abstract fun bindEditTeamUseCaseModule(
        editTeamUseCaseImpl: EditTeamUseCaseImpl
    ): EditTeamUseCase
}
