package com.galvano.spoch.main.data.acceptInvitation.repository

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module for the invitation repository
 */
@Module
@InstallIn
object AcceptInvitationRepositoryModule
{
}
