/*
 * Declares a Hilt module object for thread revision use cases that provides no bindings.
 */
package com.galvano.spoch.main.domain.threadRevision

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn()
object ThreadRevisionUseCaseModule {}
