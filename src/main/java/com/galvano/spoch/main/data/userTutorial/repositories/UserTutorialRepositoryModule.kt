/*
 * Declares an empty Hilt module object with no bindings.
 */
package com.galvano.spoch.main.data.userTutorial.repositories

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object UserTutorialRepositoryModule
