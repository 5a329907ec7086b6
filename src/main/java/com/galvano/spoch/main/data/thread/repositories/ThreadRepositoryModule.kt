/*
 * An empty Hilt module with no provider methods, so it contributes no bindings.
 */
package com.galvano.spoch.main.data.thread.repositories

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object ThreadRepositoryModule {


}
