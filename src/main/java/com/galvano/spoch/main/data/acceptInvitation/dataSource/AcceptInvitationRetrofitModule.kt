package com.galvano.spoch.main.data.acceptInvitation.dataSource

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module for the invitation retrofit service
 */
@InstallIn
@Module
object AcceptInvitationRetrofitModule
{
}
