/*
 * Provides the notification Retrofit service from the shared named builder. Each build() call
 * makes a new Retrofit, so @Singleton keeps this to one service instance for the singleton
 * component.
 */
package com.galvano.spoch.main.data.notification.remoteDataSource

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NotificationRetrofitServiceModule {
    @Provides
    @Singleton
    internal fun provideNotificationRetrofitService(@Named("commonRetrofitBuilder") retrofitBuilder: Retrofit.Builder): NotificationRetrofitService = retrofitBuilder.build().create(
        NotificationRetrofitService::class.java)
}
