package com.galvano.spoch.main.data.acceptInvitation.dataSource

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module for the invitation data source
 */
@Module
@InstallIn
object AcceptInvitationDataSourceModule
{
}
