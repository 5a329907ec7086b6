/*
 * Hilt binding in the singleton component that resolves TagManagementUseCase to
 * TagManagementUseCaseImpl, which needs an injectable constructor for the binding to work.
 */
package com.galvano.spoch.main.domain.tagManagement

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class TagManagementModule {
    @Binds
    abstract fun bindsTagManagementUseCase(
        tagManagementUseCaseImpl: TagManagementUseCaseImpl
    ): TagManagementUseCase
}
