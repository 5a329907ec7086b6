/*
 * Provides the rooms Retrofit service from the shared named builder.
 */
package com.galvano.spoch.main.data.rooms.dataSource

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal object RoomsRetrofitModule {
    @Provides
    @Singleton
    internal fun provideRoomsRetrofit(@Named("commonRetrofitBuilder") retrofitBuilder: Retrofit.Builder): RoomsRetrofitService {
        // build() creates a new Retrofit on each call, so @Singleton limits this to one service
        // per component.
        return retrofitBuilder.build().create(RoomsRetrofitService::class.java)
    }
}
