/*
 * Declares a Hilt module object that holds no bindings of its own.
 */
package com.galvano.spoch.main.domain.invitation

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn()
object InvitationModule
