/*
 * Empty Hilt module object that declares no bindings or providers.
 */
package com.galvano.spoch.utils

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object TagsDataLoaderModule {
}
