/*
 * Lets code outside constructor injection obtain the MeetingModeService from Hilt.
 */
package com.galvano.spoch.main.domain.meetingMode

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn
interface MeetingModeServiceEntryPoint {
    fun getMeetingModeService() : MeetingModeService
}
