/*
 * Empty Hilt module installed in the singleton component; it contributes no bindings.
 */
package com.galvano.spoch.main.core

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object GalvanoSignOnModule {

}
