/*
 * Hilt module that binds AcceptInvitationAnalyticsImpl as AcceptInvitationAnalytics in the
 * singleton component, so one instance is shared across the app.
 */
package com.galvano.spoch.main.domain.analytics.acceptInvitationAnalytics

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AcceptInvitationAnalyticsModule {
    @Binds
    @Singleton
    abstract fun bindAcceptInvitationAnalyticsImpl(
        impl: AcceptInvitationAnalyticsImpl
    ): AcceptInvitationAnalytics
}
