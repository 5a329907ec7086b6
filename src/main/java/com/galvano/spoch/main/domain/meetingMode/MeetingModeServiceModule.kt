/*
 * Declares a Hilt module with no bindings of its own.
 */
package com.galvano.spoch.main.domain.meetingMode

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object MeetingModeServiceModule {
}
