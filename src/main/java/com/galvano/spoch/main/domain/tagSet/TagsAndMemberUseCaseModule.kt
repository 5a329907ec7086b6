/*
 * Declares an empty Hilt module that provides no bindings.
 */
package com.galvano.spoch.main.domain.tagSet

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class TagsAndMemberUseCaseModule {
}
