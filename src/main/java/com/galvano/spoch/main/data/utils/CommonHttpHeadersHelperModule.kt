/*
 * Declares an abstract Hilt module class that has no binding methods.
 */
package com.galvano.spoch.main.data.utils

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class CommonHttpHeadersHelperModule
