/*
 * Hilt module installed in the ViewModel component; its body declares no bindings.
 */
package com.galvano.spoch.main.data.tagSet.dataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object TagSetDataSourceModule
