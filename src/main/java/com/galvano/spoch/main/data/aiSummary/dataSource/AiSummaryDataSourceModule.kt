/*
 * An empty Hilt module installed in the ViewModel component, providing no bindings.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object AiSummaryDataSourceModule
