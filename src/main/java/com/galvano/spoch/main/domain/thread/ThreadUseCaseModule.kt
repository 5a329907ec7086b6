/*
 * Declares an empty Hilt module object with no provided bindings.
 */
package com.galvano.spoch.main.domain.thread

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object ThreadUseCaseModule {}
