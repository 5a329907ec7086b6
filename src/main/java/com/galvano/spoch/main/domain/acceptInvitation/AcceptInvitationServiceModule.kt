/*
 * Hilt module installed in the singleton component, with an empty body that declares no bindings.
 */
package com.galvano.spoch.main.domain.acceptInvitation

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AcceptInvitationServiceModule {

}
